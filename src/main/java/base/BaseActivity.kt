package base

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import databinding.MainBinding

/**
 * Base of the app's activity: shows the main layout, whose fragment container hosts the
 * navigation graph.
 */
abstract class BaseActivity : AppCompatActivity() {
    lateinit var binding: MainBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = MainBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }
}
