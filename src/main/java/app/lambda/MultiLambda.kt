/*
 * Packs many unrelated zero-argument callbacks into one class, with the integer kind choosing what
 * invoke does with the two captured values. invoke sends kinds 0 and 2–10 to perform and returns
 * Unit. It sends kinds 12, 24–26 and 28 to computeList and kinds 16 and 19 to computeType, and
 * handles the others inline. Each branch casts receiver and argument to the types it expects, so
 * pairing a kind with the wrong values fails with a ClassCastException only when the callback
 * runs. The branches cover app screen actions, work on kotlin-reflect's internal descriptors and
 * types, and serializer cache entries. No other state is kept, so every call recomputes its
 * result.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.lambda

import kotlin.reflect.jvm.internal.impl.types.LazyWrappedType as c0_2
import kotlin.reflect.jvm.internal.impl.types.TypeProjection as d1_2
import kotlin.reflect.jvm.internal.impl.types.SimpleType as f0_2

import android.app.Application
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.view.View
import android.widget.Toast

import androidx.lifecycle.viewModelScope

import app.draritor.DrariTorFragment as BaseViewHolder
import app.databinding.ThemePreviewBinding
import com.norletor.phonekeyboard.service.keyboard.DrariTorModel as FontItem
import app.draritor.DrariTorFragment as RepeatWrapContentViewHolder
import app.fonts.w1_2
import app.search.SearchItem

import com.norletor.phonekeyboard.presentation.MainActivity
import com.norletor.phonekeyboard.presentation.custom.CustomizationFragment
import com.norletor.phonekeyboard.presentation.customcamera.CustomizationCameraFragment
import com.norletor.phonekeyboard.presentation.homefont.HomeDrariTorViewModel
import com.norletor.phonekeyboard.presentation.search.SearchFragment
import com.norletor.phonekeyboard.presentation.sticker.StickerDetailFragment
import com.norletor.phonekeyboard.presentation.themedetail.ThemeDetailFragment
import com.norletor.phonekeyboard.presentation.themepreview.ThemePreviewFragment
import com.norletor.phonekeyboard.service.keyboard.DrariTorModel
import com.norletor.phonekeyboard.service.keyboard.model.KeyboardModel

import kotlin.reflect.jvm.internal.KFunctionImpl as h0_2
import kotlin.reflect.jvm.internal.`KTypeImpl$$Lambda$3` as m1_2
import kotlin.reflect.jvm.internal.`KTypeImpl$$Lambda$2` as n1_2
import kotlin.reflect.jvm.internal.KTypeImpl as o1_2
import kotlin.reflect.jvm.internal.RuntimeTypeMapper as x1_2

import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf.Type as q0_2
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf.EnumEntry as t_2

import dev.norletor.haki.controller.HakiAdManager

import kotlin.reflect.jvm.internal.impl.descriptors.NotFoundClasses as w_2

import sticker.a1_2

import java.io.File

import kotlin.jvm.internal.Intrinsics

import kotlin.reflect.jvm.internal.impl.builtins.jvm.JvmBuiltInsCustomizer as p_2

import kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor as k_2
import kotlin.reflect.jvm.internal.impl.descriptors.FunctionDescriptor as v_2
import kotlin.reflect.jvm.internal.impl.descriptors.Modality as z_2

import kotlin.jvm.internal.Lambda

import kotlin.reflect.jvm.internal.impl.builtins.jvm.`JvmBuiltIns$$Lambda$2` as r_2

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import kotlin.reflect.jvm.internal.impl.descriptors.impl.ClassDescriptorImpl as n_2

import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaPackage as b0_2

import timber.log.Timber

import kotlin.reflect.jvm.internal.impl.serialization.deserialization.TypeDeserializer as i0_2

import kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.LazyJavaPackageFragment as q_2

/**
 * A zero-argument function whose body is selected by [kind]; [receiver] and
 * [argument] are the two values it captures.
 */
class MultiLambda(
    val kind: Int,
    val receiver: Any?,
    val argument: Any?
) : Lambda<Any?>(0), () -> Any? {

    /**
     * Only invoke's kinds 16 and 19 reach here. Kind 19, like any kind other than 16, takes the
     * second branch: it reads the receiver as a lazy Java resolver context and the argument as a
     * Java annotation descriptor, finds the built-in class with the annotation's fully qualified
     * name and returns that class's default type.
     */
    fun computeType(): f0_2 {
        return when (kind) {
            16 -> {
                val settings = receiver as p_2
                val module = settings.settings.ownerModuleDescriptor
                // Looks up the Cloneable class id across the owner module and its dependencies,
                // returning the found class's default type. A NotFoundClasses built over the
                // captured storage manager and the same module is passed as the fallback source.
                kotlin.reflect.jvm.internal.impl.descriptors.FindClassInModuleKt.findNonGenericClassAcrossDependencies(module, kotlin.reflect.jvm.internal.impl.builtins.jvm.JvmBuiltInClassDescriptorFactory.CLONEABLE_CLASS_ID, w_2(argument as kotlin.reflect.jvm.internal.impl.storage.StorageManager, settings.settings.ownerModuleDescriptor)).defaultType
            }

            else -> {
                (receiver as kotlin.reflect.jvm.internal.impl.load.java.lazy.LazyJavaResolverContext).module.builtIns.getBuiltInClassByFqName((argument as kotlin.reflect.jvm.internal.impl.load.java.components.JavaAnnotationDescriptor).fqName).defaultType
            }
        }
    }

    /**
     * Returns Unit for the perform kinds, a function descriptor for 11, lists for 12, 24–26 and
     * 28, and other objects for the rest. A kind with no branch here, such as 18, falls to the
     * final serializer-cache branch.
     */
    override operator fun invoke(): Any? {
        return when (kind) {
            // Kind 10 has no branch of its own in perform and ends in perform's final branch.
            0, 2, 3, 4, 5, 6, 7, 8, 9, 10 -> {
                perform()
                Unit
            }

            1 -> {
                val fragment = receiver as CustomizationCameraFragment
                val context = fragment.requireContext()
                // Turns the captured file into a Uri through the app's file helper. The Uri is
                // delivered only when the parent fragment is a CustomizationFragment; otherwise
                // nothing happens.
                val uri = app.image.FileUtils.getUriForFile(context, argument as File)
                val customizationFragment = fragment.parentFragment as? CustomizationFragment
                customizationFragment?.onPhotoCaptured(uri)
            }

            11 -> {
                val proxyFunctionalTypeLambda = receiver as h0_2
                val token = proxyFunctionalTypeLambda.container
                val name = argument as String
                val signature = proxyFunctionalTypeLambda.signature
                // The name "<init>" selects the container's constructors. Any other name becomes
                // an identifier used to fetch the container's functions with that name.
                val members = (if (name == "<init>") (token.constructorDescriptors as Iterable<*>).toList()
                else token.getFunctions(kotlin.reflect.jvm.internal.impl.name.Name.identifier(name))) as Iterable<*>
                val methods = ArrayList<Any?>()
                for (member in members) {
                    // A candidate is kept only when its mapped JVM signature string equals the
                    // captured signature exactly.
                    if (x1_2.mapSignature(member as v_2).asString() == signature) {
                        methods.add(member)
                    }
                }
                // Exactly one match is required. Zero matches, or two members mapping to the same
                // signature, raise an error whose message lists every candidate as rendered by the
                // transform, or says no members were found when the candidate list is empty.
                if (methods.size != 1) {
                    val signatures = members.joinToString("\n", transform = kotlin.reflect.jvm.internal.`KDeclarationContainerImpl$$Lambda$3`.INSTANCE as (Any?) -> CharSequence)
                    throw kotlin.reflect.jvm.internal.KotlinReflectionInternalError(
                        "Function '$name' (JVM signature: $signature) not resolved in $token:" +
                            (if (signatures.length == 0) " no members found" else "\n" + signatures)
                    )
                }
                methods.single() as v_2
            }

            12 -> {
                computeList()
            }

            13 -> {
                val annotation = receiver as Class<*>
                val arguments = argument as Map<*, *>
                val builder = StringBuilder()
                builder.append('@')
                builder.append(annotation.canonicalName)
                // Builds text of the form '@', the canonical class name, then each map entry
                // rendered by the transform, separated by ", " inside parentheses. An empty map
                // gives the class name followed by "()".
                arguments.entries.joinTo(builder, ", ", "(", ")", transform = kotlin.reflect.jvm.internal.calls.`AnnotationConstructorCallerKt$$Lambda$3`.INSTANCE as (Map.Entry<*, *>) -> CharSequence)
                builder.toString()
            }

            14 -> {
                val lazyClassContext = receiver as p_2
                val clazz = lazyClassContext.moduleDescriptor
                // A package fragment for java.io whose member scope is always empty; it only
                // serves as the container of the descriptor built below.
                val jClass = object : kotlin.reflect.jvm.internal.impl.descriptors.impl.PackageFragmentDescriptorImpl(clazz, kotlin.reflect.jvm.internal.impl.name.FqName("java.io")) { override fun getMemberScope() = kotlin.reflect.jvm.internal.impl.resolve.scopes.MemberScope.Empty.INSTANCE } as k_2
                val createLazyValueFn = kotlin.reflect.jvm.internal.impl.name.Name.identifier("Serializable")
                val classKind = z_2.ABSTRACT
                val arguments = listOf(clazz.builtIns.anyType)
                val fqName = argument as kotlin.reflect.jvm.internal.impl.storage.StorageManager
                // Creates an abstract interface named Serializable with Any as its single
                // supertype, no source element, and the captured storage manager.
                val descriptor = n_2(jClass, createLazyValueFn, classKind, kotlin.reflect.jvm.internal.impl.descriptors.ClassKind.INTERFACE, arguments, kotlin.reflect.jvm.internal.impl.descriptors.SourceElement.NO_SOURCE, false, fqName)
                // initialize must run before the descriptor is handed out. It sets an empty member
                // scope, no constructors and no primary constructor.
                descriptor.initialize(kotlin.reflect.jvm.internal.impl.resolve.scopes.MemberScope.Empty.INSTANCE, emptySet(), null)
                descriptor
            }

            15 -> {
                val lazyClassContext = receiver as kotlin.reflect.jvm.internal.impl.builtins.jvm.JvmBuiltIns
                val module = lazyClassContext.builtInsModule
                val fqName = argument as kotlin.reflect.jvm.internal.impl.storage.StorageManager
                // Builds the customizer from the built-ins module and the storage manager.
                // Settings are supplied through a lambda over the JvmBuiltIns instance instead of
                // being read here.
                p_2(module, fqName, r_2(lazyClassContext) as () -> kotlin.reflect.jvm.internal.impl.builtins.jvm.JvmBuiltIns.Settings)
            }

            16 -> {
                computeType()
            }

            17 -> {
                val lazyAnnotations = receiver as kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.LazyJavaClassDescriptor
                val typeQualifierResolver = argument as kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
                val context = lazyAnnotations.outerContext
                val moduleDescriptor = context.components
                // Copies every component of the outer context except the Java resolver cache,
                // which is replaced with the empty cache.
                val newContainer = kotlin.reflect.jvm.internal.impl.load.java.lazy.JavaResolverComponents(
                    moduleDescriptor.storageManager,
                    moduleDescriptor.finder,
                    moduleDescriptor.kotlinClassFinder,
                    moduleDescriptor.deserializedDescriptorResolver,
                    moduleDescriptor.signaturePropagator,
                    moduleDescriptor.errorReporter,
                    kotlin.reflect.jvm.internal.impl.load.java.components.JavaResolverCache.EMPTY,
                    moduleDescriptor.javaPropertyInitializerEvaluator,
                    moduleDescriptor.samConversionResolver,
                    moduleDescriptor.sourceElementFactory,
                    moduleDescriptor.moduleClassResolver,
                    moduleDescriptor.packagePartProvider,
                    moduleDescriptor.supertypeLoopChecker,
                    moduleDescriptor.lookupTracker,
                    moduleDescriptor.module,
                    moduleDescriptor.reflectionTypes,
                    moduleDescriptor.annotationTypeQualifierResolver,
                    moduleDescriptor.signatureEnhancement,
                    moduleDescriptor.javaClassesTracker,
                    moduleDescriptor.settings,
                    moduleDescriptor.kotlinTypeChecker,
                    moduleDescriptor.javaTypeEnhancementState,
                    moduleDescriptor.javaModuleResolver,
                    moduleDescriptor.syntheticPartsProvider,
                )
                val componentm2 = context.typeParameterResolver
                val lazyComponent = context.delegateForDefaultTypeQualifiers
                // The new context keeps the outer type parameter resolver and default-qualifier
                // delegate, so the cache is the only difference.
                val newContext = kotlin.reflect.jvm.internal.impl.load.java.lazy.LazyJavaResolverContext(newContainer, componentm2, lazyComponent)

                val declaredTypeParameterMap = lazyAnnotations.containingDeclaration
                val containerApplicabilityType = lazyAnnotations.jClass

                // Recreates a class descriptor for the same containing declaration and Java class
                // under the new context, passing the captured ClassDescriptor as the fourth
                // argument.
                kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.LazyJavaClassDescriptor(newContext, declaredTypeParameterMap, containerApplicabilityType, typeQualifierResolver)
            }

            19 -> {
                computeType()
            }

            20 -> {
                val lazyAnnotations = receiver as kotlin.reflect.jvm.internal.impl.load.java.lazy.LazyJavaResolverContext
                val annotations = (argument as kotlin.reflect.jvm.internal.impl.descriptors.annotations.Annotated).annotations
                // Reading the delegate's value forces the outer context's lazy default qualifiers,
                // which are then merged with the annotations of the captured element. Kind 21 does
                // the same with an Annotations value passed in directly.
                lazyAnnotations.components.annotationTypeQualifierResolver.extractAndMergeDefaultQualifiers(
                    (lazyAnnotations.delegateForDefaultTypeQualifiers as Lazy<*>).value as kotlin.reflect.jvm.internal.impl.load.java.JavaTypeQualifiersByElementType,
                    annotations
                )
            }

            21 -> {
                val lazyAnnotations = receiver as kotlin.reflect.jvm.internal.impl.load.java.lazy.LazyJavaResolverContext
                val javaTypeParameter = argument as kotlin.reflect.jvm.internal.impl.descriptors.annotations.Annotations
                lazyAnnotations.components.annotationTypeQualifierResolver.extractAndMergeDefaultQualifiers(
                    (lazyAnnotations.delegateForDefaultTypeQualifiers as Lazy<*>).value as kotlin.reflect.jvm.internal.impl.load.java.JavaTypeQualifiersByElementType,
                    javaTypeParameter
                )
            }

            22 -> {
                val annotationDescriptor = receiver as kotlin.reflect.jvm.internal.impl.load.java.lazy.LazyJavaPackageFragmentProvider
                // Creates a lazy package fragment for the captured Java package from the
                // provider's resolver context.
                q_2(annotationDescriptor.c, argument as b0_2)
            }

            23 -> {
                val finder = (receiver as kotlin.reflect.jvm.internal.impl.load.java.lazy.LazyJavaResolverContext).components.finder
                val packageFqName = (argument as kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.LazyJavaPackageScope).ownerDescriptor.fqName
                null
            }

            24, 25, 26, 28 -> {
                computeList()
            }

            // Runs the wrapped type's computation on every call and refines the result with the
            // captured refiner.
            27 -> {
                (receiver as kotlin.reflect.jvm.internal.impl.types.checker.KotlinTypeRefiner).refineType((argument as c0_2).computation.invoke() as kotlin.reflect.jvm.internal.impl.types.model.KotlinTypeMarker)
            }

            else -> {
                // Asks the cache's compute function for the serializer of the captured class and
                // wraps the serializer in a cache entry.
                val resolved = (receiver as kotlinx.serialization.internal.ClassValueCache<*>).compute.invoke(argument as kotlin.reflect.KClass<*>) as kotlinx.serialization.KSerializer<*>
                kotlinx.serialization.internal.CacheEntry(resolved)
            }
        }
    }

    /**
     * invoke routes only kinds 12, 24, 25, 26 and 28 here. Kind 28, and any other kind, uses the
     * final branch.
     */
    fun computeList(): List<*> {
        return when (kind) {
            12 -> {
                val argumentData = receiver as o1_2
                val projections = argumentData.type.arguments
                // A type with no arguments yields an empty list without creating the shared lazy
                // value.
                if (projections.isEmpty()) {
                    emptyList<Any?>()
                } else {
                    // One lazily computed value is shared by every projection. PUBLICATION lets
                    // concurrent threads compute it, but the first result is kept.
                    val parameterizedTypes = lazy(LazyThreadSafetyMode.PUBLICATION, n1_2(argumentData))
                    // A null argument means no Java type is wanted, so each projection's type is
                    // built without a Java type supplier.
                    val computeJavaType = argument as Function0<*>?
                    projections.mapIndexed { index, element ->
                        val tVariable = element as d1_2
                        if (tVariable.isStarProjection) {
                            kotlin.reflect.KTypeProjection.STAR
                        } else {
                            val tVariableData = tVariable.type
                            val featureSpec =
                                if (computeJavaType == null) null else m1_2(argumentData, index, parameterizedTypes) as () -> java.lang.reflect.Type
                            val projectionType = o1_2(tVariableData, featureSpec)
                            // Ordinals follow the internal Variance order: invariant, in, out. For
                            // List<out String>, the argument's ordinal is 2, which maps to
                            // KVariance.OUT.
                            when (tVariable.projectionKind.ordinal) {
                                0 -> kotlin.reflect.KTypeProjection(kotlin.reflect.KVariance.INVARIANT, projectionType)
                                1 -> kotlin.reflect.KTypeProjection(kotlin.reflect.KVariance.IN, projectionType)
                                2 -> kotlin.reflect.KTypeProjection(kotlin.reflect.KVariance.OUT, projectionType)
                                else -> throw NoWhenBranchMatchedException()
                            }
                        }
                    }
                }
            }

            24 -> {
                val context = (receiver as i0_2).c
                // Loads the annotations of a serialized type, using the deserialization context's
                // name resolver.
                context.components.annotationAndConstantLoader.loadTypeAnnotations(argument as q0_2, context.nameResolver)
            }

            25 -> {
                val descriptor = receiver as kotlin.reflect.jvm.internal.impl.serialization.deserialization.descriptors.DeserializedClassDescriptor
                // Annotations of one serialized enum entry, loaded within the class's proto
                // container and then copied into a list.
                val loader = descriptor.c.components.annotationAndConstantLoader
                (loader.loadEnumEntryAnnotations(descriptor.thisAsProtoContainer, argument as t_2) as Iterable<*>).toList()
            }

            26 -> {
                // The receiver is only type-checked; the supertypes come from the argument's
                // constructor.
                receiver as kotlin.reflect.jvm.internal.impl.types.AbstractTypeConstructor
                val types = (argument as kotlin.reflect.jvm.internal.impl.types.TypeConstructor).supertypes as Iterable<*>
                Intrinsics.checkNotNullParameter(types, "<this>")
                // Presized to the collection size when it is known, otherwise to capacity 10. Each
                // element is cast to KotlinType, so an element of another type stops the copy with
                // an exception.
                val result = ArrayList<Any?>(if (types is Collection<*>) types.size else 10)
                val iterator = types.iterator()
                while (iterator.hasNext()) {
                    result.add(iterator.next() as kotlin.reflect.jvm.internal.impl.types.KotlinType)
                }
                result
            }

            else -> {
                // Null supertypes give an empty list. Otherwise each supertype is refined with the
                // captured refiner, keeping the original order.
                val supertypes = (receiver as kotlin.reflect.jvm.internal.impl.types.checker.NewCapturedTypeConstructor).supertypes as List<*>?
                val refiner = argument as kotlin.reflect.jvm.internal.impl.types.checker.KotlinTypeRefiner
                (supertypes ?: emptyList<Any?>()).map { (it as kotlin.reflect.jvm.internal.impl.types.UnwrappedType).refine(refiner) }
            }
        }
    }

    /**
     * Runs the side-effect kinds. invoke sends 0 and 2–10 here and discards the result.
     */
    fun perform() {
        when (kind) {
            0 -> {
                val viewHolder = receiver as DrariTorViewHolder
                // Passes only the model's font to the holder's click callback.
                viewHolder.onFontClick.invoke((argument as DrariTorModel).font)
            }

            2 -> {
                val repeatWrapContentViewHolder: BaseViewHolder = receiver as RepeatWrapContentViewHolder
                val model = repeatWrapContentViewHolder.viewModel as HomeDrariTorViewModel
                val data = argument as FontItem
                val onSelected = v3.w_2(repeatWrapContentViewHolder, 14)
                // The coroutine runs on Dispatchers.IO inside the view model's scope, so it is
                // cancelled when that view model is cleared.
                model.viewModelScope.launch(Dispatchers.IO, block = w1_2(data, model, onSelected, null))
            }

            3 -> {
                val fragment = receiver as SearchFragment
                // A null activity skips the dialog, while a non-null activity of another class
                // throws on the cast.
                val activity = fragment.activity as MainActivity?
                activity?.setDialogVisible(true, true)
                val activityViewModel = fragment.activityViewModel.value
                val item = argument as SearchItem
                // Opens the item through the activity-scoped view model with two callbacks built
                // from the fragment; the second callback also holds the item.
                activityViewModel.openItem(item, fc.d_2(fragment, 5), e2.e_2(6, fragment, item))
            }

            // Logs the view event, then deletes the captured file or directory tree before
            // touching the fragment.
            4 -> {
                tracking.EventTracker.logEvent("scDetailSticker_PopDelete_View")
                (receiver as File).deleteRecursively()
                val fragment = argument as StickerDetailFragment
                fragment.closeDeleteDialog()
                val model = fragment.viewModel
                val sticker = model.sticker
                // The background job starts only when the view model still holds a sticker; the
                // file is deleted either way.
                if (sticker != null) {
                    model.viewModelScope.launch(Dispatchers.IO, block = a1_2(model, sticker, null))
                }
            }

            5 -> {
                val themeFragment = receiver as ThemeDetailFragment
                // Skipped when there is no dialog. dismissAllowingStateLoss avoids the exception a
                // plain dismiss raises after state has been saved.
                themeFragment.dialog?.dismissAllowingStateLoss()
                val interstitial = HakiAdManager.placement("scPreviewTheme_Home_Click", false).interstitial()
                val activity = themeFragment.requireActivity()
                // Shows the placement's interstitial on the fragment's activity. The callback
                // builds an action from the fragment and the captured KeyboardModel and runs it.
                HakiAdManager.show(interstitial, activity, null) { oc.v_2(themeFragment, argument as KeyboardModel)() }
            }

            6 -> {
                val viewModel = receiver as ThemePreviewBinding
                // Hides the loading view, clears the preview background and re-enables the apply
                // button. Only then is the follow-up action scheduled 500 ms later on the button.
                viewModel.loadingView.visibility = View.GONE
                viewModel.previewContainer.background = null
                val applyButton = viewModel.applyButton
                applyButton.isEnabled = true
                val fragment = argument as ThemePreviewFragment
                applyButton.postDelayed(pc.l_2(viewModel, fragment, 1), 500L)
            }

            // Runs the receiver first and the argument second, dropping both results.
            7 -> {
                (receiver as Function0<*>).invoke()
                (argument as Function0<*>).invoke()
            }

            8 -> {
                receiver as permission.PermissionManager
                val context = argument as Context
                // Opens the system details page for this app, with a Uri of the form
                // package:<package name>.
                val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
                    data = Uri.fromParts("package", context.packageName, null)
                }
                context.startActivity(intent)
            }

            9 -> {
                receiver as HakiAdManager
                val isDebug = app.core.JsonHolder.debugEnabled
                // The flag is set before the toast and the log line, so the logged value reads
                // true.
                isDebug.set(true)
                Toast.makeText(
                    argument as Application,
                    "Haki Debug is enabled!",
                    Toast.LENGTH_SHORT
                ).show()
                // Registers the debugger module in the shared module list.
                plugin.JsonHolder.getModules().add(app.talralix.HakiDebugger)
                Timber.i("Haki Debugger started! -> isDebug: ${isDebug.get()}")
            }

            else -> {
                (receiver as io.ktor.client.engine.cio.CIOEngine).endpoints.remove(argument as String)
            }
        }
    }
}
