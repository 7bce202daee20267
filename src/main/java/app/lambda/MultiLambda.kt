package app.lambda

import ak.c0_2
import ak.d1_2
import ak.f0_2

import android.app.Application
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.view.View
import android.widget.Toast

import androidx.lifecycle.viewModelScope

import app.base.BaseViewHolder
import app.binding.ThemePreviewBinding
import app.fonts.FontItem
import app.fonts.RepeatWrapContentViewHolder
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

import ei.h0_2
import ei.m1_2
import ei.n1_2
import ei.o1_2
import ei.x1_2

import ej.q0_2
import ej.t_2

import ha.l_2

import i9.w_2

import sticker.a1_2

import java.io.File

import kotlin.jvm.internal.Intrinsics

import ji.p_2

import ki.k_2
import ki.v_2
import ki.z_2

import kotlin.jvm.internal.Lambda

import lh.r_2

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import ni.n_2

import qi.b0_2

import timber.log.Timber

import wj.i0_2

import xi.q_2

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
     * Kind 16 builds from the settings module; every other kind, including 19, casts receiver to
     * m2.g.
     */
    fun computeType(): f0_2 {
        return when (kind) {
            16 -> {
                val settings = receiver as p_2
                val module = settings.g().a
                l_2.n(module, ji.g.h_3, w_2(argument as zj.u_2, settings.g().a)).h()
            }

            else -> {
                (receiver as m2.g).d().e().i((argument as ui.b_2).a).h()
            }
        }
    }

    /**
     * The result type depends on kind: Unit for the side-effect kinds, otherwise whatever the
     * branch builds.
     */
    override operator fun invoke(): Any? {
        return when (kind) {
            // These kinds run only for their side effects, so invoke returns Unit for them.
            0, 2, 3, 4, 5, 6, 7, 8, 9, 10 -> {
                perform()
                Unit
            }

            1 -> {
                val fragment = receiver as CustomizationCameraFragment
                val context = fragment.requireContext()
                val uri = com.bumptech.glide.d_2.Q(context, argument as File)
                // If the parent is not a CustomizationFragment, the captured photo is dropped
                // without error.
                val customizationFragment = fragment.parentFragment as? CustomizationFragment
                customizationFragment?.onPhotoCaptured(uri)
            }

            11 -> {
                val proxyFunctionalTypeLambda = receiver as h0_2
                val token = proxyFunctionalTypeLambda.h
                val name = argument as String
                val signature = proxyFunctionalTypeLambda.i_3
                // The name "<init>" selects constructors; any other name is looked up as a member
                // name.
                val members = (if (name == "<init>") (token.i() as Iterable<*>).toList()
                else token.j(jj.f.e(name))) as Iterable<*>
                val methods = ArrayList<Any?>()
                for (member in members) {
                    if (x1_2.c(member as v_2).a() == signature) {
                        methods.add(member)
                    }
                }
                // Exactly one member must match the signature; zero or several matches throw with
                // every candidate listed.
                if (methods.size != 1) {
                    // An empty member list joins to an empty string, which selects the "no members
                    // found" wording.
                    val signatures = members.joinToString("\n", transform = ei.b_2.k)
                    throw kotlin.reflect.jvm.internal.KotlinReflectionInternalError(
                        "Function '$name' (JVM signature: $signature) not resolved in $token:" +
                            (if (signatures.length == 0) " no members found" else "\n" + signatures)
                    )
                }
                // This cannot fail, because the size check above guarantees exactly one element.
                methods.single() as v_2
            }

            12 -> {
                computeList()
            }

            13 -> {
                // canonicalName is null for local or anonymous classes, and then prints as
                // "@null".
                val annotation = receiver as Class<*>
                val arguments = argument as Map<*, *>
                val builder = StringBuilder()
                builder.append('@')
                builder.append(annotation.canonicalName)
                // Entries go between parentheses, separated by ", "; an empty map still yields
                // "()".
                arguments.entries.joinTo(builder, ", ", "(", ")", transform = fi.c.c)
                builder.toString()
            }

            14 -> {
                val lazyClassContext = receiver as ji.g
                val clazz = lazyClassContext.a
                val jClass = lazyClassContext.b.invoke(clazz) as k_2
                val createLazyValueFn = ji.g.g
                val classKind = z_2.ABSTRACT
                val arguments = listOf(clazz.e().e())
                val fqName = argument as zj.u_2
                val descriptor = n_2(jClass, createLazyValueFn, classKind, 2, arguments, fqName)
                descriptor.u0(ji.a_2(fqName, descriptor), emptySet<Any?>(), null)
                descriptor
            }

            15 -> {
                val lazyClassContext = receiver as ji.j_2
                val module = lazyClassContext.k()
                val fqName = argument as zj.u_2
                p_2(module, fqName, r_2(lazyClassContext, 8))
            }

            16 -> {
                computeType()
            }

            17 -> {
                val lazyAnnotations = receiver as xi.i
                val typeQualifierResolver = argument as ki.f
                val context = lazyAnnotations.m
                val moduleDescriptor = context.a as wi.a_2
                // A new container is built from the current one's fields, then wrapped in a new
                // context with the same component and lazy value.
                val newContainer = wi.a_2(
                    moduleDescriptor.a,
                    moduleDescriptor.b,
                    moduleDescriptor.c,
                    moduleDescriptor.d,
                    moduleDescriptor.e,
                    moduleDescriptor.f,
                    moduleDescriptor.h,
                    moduleDescriptor.i,
                    moduleDescriptor.j,
                    moduleDescriptor.k,
                    moduleDescriptor.l,
                    moduleDescriptor.m,
                    moduleDescriptor.n,
                    moduleDescriptor.o,
                    moduleDescriptor.p,
                    moduleDescriptor.q,
                    moduleDescriptor.r,
                    moduleDescriptor.s,
                    moduleDescriptor.t,
                    moduleDescriptor.u,
                    moduleDescriptor.v,
                    moduleDescriptor.w,
                )
                val componentm2 = context.b as wi.h
                val lazyComponent = context.c_3 as Lazy<*>
                val newContext = m2.g(newContainer, componentm2, lazyComponent)

                val declaredTypeParameterMap = lazyAnnotations.f_4()
                val containerApplicabilityType = lazyAnnotations.k

                xi.i(newContext, declaredTypeParameterMap, containerApplicabilityType, typeQualifierResolver)
            }

            19 -> {
                computeType()
            }

            20 -> {
                val lazyAnnotations = receiver as m2.g
                val annotations = (argument as ki.g).annotations
                (lazyAnnotations.a as wi.a_2).q.b(
                    (lazyAnnotations.d as Lazy<*>).value as ti.z_2,
                    annotations
                )
            }

            21 -> {
                val lazyAnnotations = receiver as m2.g
                val javaTypeParameter = argument as li.i
                (lazyAnnotations.a as wi.a_2).q.b(
                    (lazyAnnotations.d as Lazy<*>).value as ti.z_2,
                    javaTypeParameter
                )
            }

            22 -> {
                val annotationDescriptor = receiver as wi.e_2
                q_2(annotationDescriptor.a, argument as b0_2)
            }

            23 -> {
                val finder = ((receiver as m2.g).a as wi.a_2).b
                val packageFqName = (argument as xi.v_2).o.g_3
                null
            }

            24, 25, 26, 28 -> {
                computeList()
            }

            27 -> {
                (receiver as bk.i).a((argument as c0_2).e.invoke() as dk.e_2)
            }

            else -> {
                // Kind 18 and any kind above 28 reach this branch.
                val resolved = (receiver as xk.q_2).b.invoke(argument as bi.d_2) as uk.b_2
                xk.k_2(resolved)
            }
        }
    }

    /**
     * Called for kinds 12, 24, 25, 26 and 28; kind 28 takes the final branch.
     */
    fun computeList(): List<*> {
        return when (kind) {
            12 -> {
                val argumentData = receiver as o1_2
                val projections = argumentData.c.u0()
                // With no projections, the result is empty and the shared lazy below is never
                // created.
                if (projections.isEmpty()) {
                    emptyList<Any?>()
                } else {
                    // PUBLICATION lets the initializer run on several threads at once, but all
                    // indices see the first stored result.
                    val parameterizedTypes = lazy(LazyThreadSafetyMode.PUBLICATION, n1_2(argumentData, 0))
                    val computeJavaType = argument as Function0<*>?
                    projections.mapIndexed { index, element ->
                        val tVariable = element as d1_2
                        // When b() is true, the shared constant is used and no projection type is
                        // built.
                        if (tVariable.b()) {
                            kotlin.reflect.KTypeProjection.STAR
                        } else {
                            val tVariableData = tVariable.type
                            val featureSpec =
                                if (computeJavaType == null) null else m1_2(argumentData, index, parameterizedTypes)
                            val projectionType = o1_2(tVariableData, featureSpec)
                            // Ordinals 0, 1 and 2 map to INVARIANT, IN and OUT; any further
                            // variance value throws.
                            when (tVariable.c().ordinal) {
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
                val context = (receiver as i0_2).a
                (context.a as wj.m).e.a(argument as q0_2, context.b as gj.f)
            }

            25 -> {
                val descriptor = receiver as yj.j_2
                val loader = (descriptor.n.a as wj.m).e
                (loader.i(descriptor.y, argument as t_2) as Iterable<*>).toList()
            }

            26 -> {
                receiver as ak.g
                val types = (argument as ak.k_2).g() as Iterable<*>
                Intrinsics.checkNotNullParameter(null, "<this>")
                val result = ArrayList<Any?>(if (types is Collection<*>) types.size else 10)
                val iterator = types.iterator()
                if (iterator.hasNext()) {
                    iterator.next() as ak.a0_2
                    throw NullPointerException()
                }
                result
            }

            else -> {
                // A null supertype list is treated as empty, so the result is then an empty list.
                val supertypes = (receiver as bk.l_2).e.value as List<*>?
                val refiner = argument as bk.i
                (supertypes ?: emptyList<Any?>()).map { (it as ak.n1_2).B0(refiner) }
            }
        }
    }

    /**
     * Reached from invoke for kinds 0 and 2 to 10; kind 10 takes the final branch.
     */
    fun perform() {
        when (kind) {
            0 -> {
                val viewHolder = receiver as DrariTorViewHolder
                viewHolder.onFontClick.invoke((argument as DrariTorModel).font)
            }

            2 -> {
                val repeatWrapContentViewHolder: BaseViewHolder = receiver as RepeatWrapContentViewHolder
                val model = repeatWrapContentViewHolder.viewModel() as HomeDrariTorViewModel
                val data = argument as FontItem
                val onSelected = v3.w_2(repeatWrapContentViewHolder, 14)
                model.viewModelScope.launch(Dispatchers.IO, block = w1_2(data, model, onSelected, null))
            }

            3 -> {
                val fragment = receiver as SearchFragment
                val activity = fragment.activity as MainActivity?
                activity?.setLoading(true, true)
                val activityViewModel = fragment.activityViewModel.value
                val item = argument as SearchItem
                activityViewModel.openItem(item, fc.d_2(fragment, 5), e2.e_2(6, fragment, item))
            }

            4 -> {
                le.d_2.a("scDetailSticker_PopDelete_View")
                (receiver as File).deleteRecursively()
                val fragment = argument as StickerDetailFragment
                fragment.closeDeleteDialog()
                val model = fragment.viewModel()
                val sticker = model.sticker
                // The follow-up step runs only when the view model still holds a sticker.
                if (sticker != null) {
                    model.viewModelScope.launch(Dispatchers.IO, block = a1_2(model, sticker, null))
                }
            }

            5 -> {
                val themeFragment = receiver as ThemeDetailFragment
                // dismissAllowingStateLoss avoids the IllegalStateException that dismiss throws
                // after the host's state is saved.
                themeFragment.dialog?.dismissAllowingStateLoss()
                val interstitial = sd.b_2.d("scPreviewTheme_Home_Click", false).interstitial()
                val activity = themeFragment.requireActivity()
                l_2.S(interstitial, activity, null, oc.v_2(themeFragment, argument as KeyboardModel), 14)
            }

            6 -> {
                val viewModel = receiver as ThemePreviewBinding
                viewModel.loadingView.visibility = View.GONE
                viewModel.previewContainer.background = null
                val applyButton = viewModel.applyButton
                // The button is enabled at once; the follow-up runs 500 ms later on the view's UI
                // thread.
                applyButton.isEnabled = true
                val fragment = argument as ThemePreviewFragment
                applyButton.postDelayed(pc.l_2(viewModel, fragment, 1), 500L)
            }

            // receiver runs before argument; if the first throws, the second never runs.
            7 -> {
                (receiver as Function0<*>).invoke()
                (argument as Function0<*>).invoke()
            }

            8 -> {
                receiver as ad.i
                val context = argument as Context
                // This opens the system details screen for this app, using a
                // "package:<packageName>" URI.
                val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
                    data = Uri.fromParts("package", context.packageName, null)
                }
                // Without FLAG_ACTIVITY_NEW_TASK, this start needs an Activity context.
                context.startActivity(intent)
            }

            9 -> {
                receiver as sd.b_2
                val isDebug = sd.b_2.h
                // The flag is set before the toast and log, so the log line reports true.
                isDebug.set(true)
                Toast.makeText(
                    argument as Application,
                    "Haki Debug is enabled!",
                    Toast.LENGTH_SHORT
                ).show()
                je.g.j(sd.b_2.c_3, ge.h.c_3)
                Timber.i("Haki Debugger started! -> isDebug: ${isDebug.get()}")
            }

            else -> {
                (receiver as io.ktor.client.engine.cio.e_2).i.remove(argument as String)
            }
        }
    }
}
