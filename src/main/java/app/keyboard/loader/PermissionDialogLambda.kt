/*
 * Selects one of two behaviours by kind, fixed by which public constructor was used: configuring a
 * Pexels GET request with an Authorization header, or showing a permission dialog whose buttons
 * lead to settings or deny handling.
 */
package app.keyboard.loader

import io.ktor.client.request.headers
import android.app.AlertDialog
import android.content.Context

import com.norletor.fonts.keyboard.stickers.theme.R

import permission.PermissionDenyLambda
import permission.PermissionDialogClickListener
import permission.PermissionManager

import app.lambda.MultiLambda

/** Kind 0 builds a Pexels request, kind 1 shows the permission dialog. */
class PermissionDialogLambda private constructor( private val kind: Int, private val titleRes: Int, private val messageRes: Int , private val owner: Any? ) : Function1<Any?, Unit> {
	/**
	 * Request kind; MediaApiClient passes perPage and page as the two resource ids, which
	 * CuratedUrlBuilder receives, and the API key as owner.
	 */
	constructor( titleRes: Int, messageRes: Int, text2: String? ) : this( 0, titleRes, messageRes, text2)

	constructor( manager: PermissionManager, titleRes: Int, messageRes: Int) : this( 1, titleRes, messageRes, manager )

	override fun invoke( p1: Any? ) {
		when ( kind ) {
			0 -> {
				val builder = p1 as io.ktor.client.request.HttpRequestBuilder
				builder.method = io.ktor.http.HttpMethod.parse("GET")
				val urlBuilder = CuratedUrlBuilder( titleRes, messageRes, builder )
				val url = builder.url
				urlBuilder.invoke( url, url )
				// owner holds the Authorization header value
				builder.headers( ParamSchemaLambda( owner as String?, 0 ) as io.ktor.http.HeadersBuilder.() -> Unit )
			}
			else -> {
				// p1 must be a Context here; the dialog is created and shown at once.
				val context = p1 as Context
				val manager = owner as PermissionManager
				// The positive button runs this MultiLambda, and the negative one runs
				// PermissionDenyLambda with the message id.
				val l = MultiLambda( 8, manager, context)
				val l2 = PermissionDenyLambda(context, messageRes, 0)
				AlertDialog.Builder( context ).setTitle(titleRes).setMessage(messageRes).setPositiveButton(
					R.string.go_to_settings, PermissionDialogClickListener( 0, l ) ).setNegativeButton(
					R.string.deny,PermissionDialogClickListener(1, l2)).create().show()
			}
		}
	}
}
