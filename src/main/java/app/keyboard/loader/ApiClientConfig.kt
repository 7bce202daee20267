package app.keyboard.loader

import ef.h0_2
import ef.k0_2

/**
 * Picks one configuration block by index. The companion instances fix indices 0–5, and any index
 * outside 0–4 runs the last branch.
 */
class ApiClientConfig(val index: Int) : Function1<Any, Unit> {
companion object {
val headersConfig = ApiClientConfig(0)
val jsonConfig = ApiClientConfig(1)
val contentNegotiationConfig = ApiClientConfig(2)
val timeoutConfig = ApiClientConfig(3)
val httpClientConfig = ApiClientConfig(4)
val ktorfitConfig = ApiClientConfig(5)
}

    override fun invoke(arg: Any) {
        when (index) {
            0 -> {
                val receiver = arg as lf.p_2
                receiver.d("Content-Type", "application/json")
                receiver.d("Accept", "application/json")
            }
            1 -> {
                val receiver = arg as yk.i
                receiver.d = true
                receiver.c = true
                receiver.b = false
            }
            2 -> {
                val receiver = arg as ff.c
                // Builds the serializer from the index-1 block, so the JSON flags above apply to
                // it.
                val json = ja.h.c(jsonConfig)
                val contentType = lf.d_2.a
                val plugin = yf.j_2(json)
                val pluginConfig: lf.g = if (contentType == contentType) {
                    ff.j_2.a
                } else {
                    ff.b_2(contentType)
                }
                val plugin2 = ff.a_2(plugin, contentType, pluginConfig)
                receiver.b.add(plugin2)
            }
            3 -> {
                val receiver = arg as h0_2
                // Values are 15 s, 15 s and 2 min, stored in b, a and c. Each value passes h0_2.a
                // before it is stored.
                val timeout = q6.c.S(15, kk.c.SECONDS)
                val requestTimeout = kk.a_2.d(timeout)
                h0_2.a(requestTimeout)
                receiver.b = requestTimeout
                val connectTimeout = q6.c.S(15, kk.c.SECONDS)
                val connectMillis = kk.a_2.d(connectTimeout)
                h0_2.a(connectMillis)
                receiver.a = connectMillis
                val socketTimeout = q6.c.S(2, kk.c.MINUTES)
                val socketMillis = kk.a_2.d(socketTimeout)
                h0_2.a(socketMillis)
                receiver.c = socketMillis
            }
            4 -> {
                val receiver = arg as ze.f
                // Installs content negotiation with the index-2 block, then the timeout plugin
                // with the index-3 block.
                receiver.a(ff.g.c_3, contentNegotiationConfig)
                receiver.g = true
                receiver.a(k0_2.d, timeoutConfig)
            }
            else -> {
                val receiver = arg as od.a_2
                val baseUrl = "http://192.168.1.10:3000/"
                // The base URL must end with "/" and start with "http", or configuration throws.
                if (!baseUrl.endsWith("/")) {
                    throw IllegalStateException("Base URL needs to end with /")
                }
                val hasHttpScheme = if (!baseUrl.startsWith("http")) baseUrl.startsWith("https") else true
                if (!hasHttpScheme) {
                    throw IllegalStateException("Expected URL scheme 'http' or 'https' was not found")
                }
                receiver.a = baseUrl
                val headersBuilder = lf.p_2()
                headersConfig.invoke(headersBuilder)
                val entries = headersBuilder.b as Map<*, *>
                val map = ag.e_2<List<String>>()
                // Copies each header's values into a new String list. A non-String key or value
                // throws ClassCastException.
                for ((key, valuesList) in entries) {
                    val values = valuesList as List<*>
                    val valuesCopy = ArrayList<String>(values.size)
                    for (value in values) {
                        valuesCopy.add(value as String)
                    }
                    map.put(key as String, valuesCopy)
                }
                // The client is built from the index-4 block, which in turn applies blocks 2 and
                // 3.
                receiver.b = ze.i.a(httpClientConfig)
                val pluginConverters = arrayOf<pd.a_2>(qd.c(2), qd.c(0))
                receiver.c.addAll(pluginConverters)
            }
        }
    }
}
