package dev.norletor.haki.in_app_update

import android.os.Bundle
import androidx.activity.ComponentActivity
import app.inappupdate.UpdateClickListener
import com.norletor.fonts.keyboard.stickers.theme.databinding.ActivityAppUpdateBinding

/**
 * The app's update screen: "Later" closes it; "Update" starts Play's flow when useDefaultUpdate is
 * set, otherwise runs the progress (AppUpdateProgressCoroutine) and then the success screen.
 */
class AppUpdateActivity : ComponentActivity() {
    lateinit var binding: ActivityAppUpdateBinding

    /** Set when the interstitial shown after the progress has answered. */
    var resultReceived = false

    @JvmField
    var useDefaultUpdate = false

    lateinit var inAppUpdate: InAppUpdate

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAppUpdateBinding.inflate(layoutInflater)
        setContentView(binding.root)
        useDefaultUpdate = intent.getBooleanExtra(EXTRA_DEFAULT_UPDATE, false)
        inAppUpdate = InAppUpdate(this).also { it.init(this) }
        binding.btnClose.setOnClickListener(UpdateClickListener(this, 0))
        binding.btnUpdate.setOnClickListener(UpdateClickListener(this, 1))
    }

    companion object {
        const val CLASS_INIT = 0
        const val EXTRA_DEFAULT_UPDATE = "use_default_update"
    }
}
