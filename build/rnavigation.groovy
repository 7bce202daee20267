// Runs after aapt. Debian's aapt (v1) knows no res/navigation type, so the navigation graphs lie in
// res/xml; this adds R.navigation.<name> (same id as R.xml.<name>) to the app's R for the code.
def res = new File(project.basedir, 'src/main/res/xml')
def pkg = project.properties['app.package']
File r = new File(project.build.directory, "generated-sources/aapt/${pkg.replace('.', '/')}/R.java")
if (!r.exists() || !res.isDirectory()) return
def text = r.getText('UTF-8')
if (text.contains('class navigation')) return
def graphs = res.listFiles().findAll { it.name.endsWith('.xml') && it.getText('UTF-8') =~ /<navigation[\s>]/ }
        .collect { it.name - '.xml' }.sort()
if (!graphs) return
def fields = graphs.collect { "        public static final int ${it} = xml.${it};" }.join('\n')
int end = text.lastIndexOf('}')
r.setText(text.substring(0, end) + "    public static final class navigation {\n${fields}\n    }\n}\n", 'UTF-8')
