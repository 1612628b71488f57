/*
 * Runs a four-page signup wizard whose page follows RegisterViewModel.step rather than swipes.
 * Next asks the current page to submit. Moving the step past the last page starts the photo
 * upload, a successful upload starts the login call, and a successful login opens MainActivity. A
 * step below zero closes the screen. A row of dots and the next button's label track the selected
 * page through page-change callbacks.
 */
package com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.ui.component.register

import android.content.Intent
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.children
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.app.R
import com.dalrivia.nsa.friendswithbenefits.nostringsattached.hookup.dating.fwbdr.ui.component.main.MainActivity
import app.data.resource.Resource
import app.databinding.RegisterActivityBinding
import app.ui.common.observeNonNull

class SignupActivity : SignupActivityBase() {

    private lateinit var registerViewModel: RegisterViewModel
    private lateinit var binding: RegisterActivityBinding

    /**
     * Page order is fixed here, and the adapter hands out these same instances by position.
     */
    private val fragments = listOf<RegisterStepBase>(
        RegisterPreferenceFragment(),
        ProfileDetailsFragment(),
        AccountFragment(),
        RegisterPhotoFragment()
    )

    private fun onBackClicked(view: View) {
        registerViewModel.previousStep()
    }

    private fun onNextClicked(view: View) {
        // Only a resumed page submits. This method never touches step, and any exception is
        // printed and swallowed.
        val curPos = binding.viewPager.currentItem
        try {
            val current = fragments[curPos]
            if (current.isResumed) {
                current.submit()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun setupViews() {
        binding = RegisterActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // On the first page this takes step to -1, which makes the step observer finish the
        // activity.
        binding.titleBar.findViewById<View>(R.id.titleBack).setOnClickListener(::onBackClicked)
        binding.viewPager.adapter = object : FragmentStateAdapter(this) {
            override fun createFragment(position: Int): RegisterStepBase = fragments[position]

            override fun getItemCount(): Int = fragments.size
        }
        binding.viewPager.orientation = ViewPager2.ORIENTATION_HORIZONTAL
        // Swipes are off so pages change only through the step observer.
        binding.viewPager.isUserInputEnabled = false
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                val lastIndex = fragments.size - 1
                // The last page labels the button as submit, and the others as continue.
                val nextRes = if (position == lastIndex) R.string.text_btn_submit else R.string.btn_continue
                binding.btnNext.setText(nextRes)
            }
        })
        val dotSize = resources.getDimension(R.dimen.dot_size).toInt()
        var index = 0
        val lastIndex = fragments.size - 1
        // The post-increment compares before adding, so index values 0 through 3 pass and four
        // dots are added, one per page.
        while (index++ <= lastIndex) {
            val dot = TextView(this)
            dot.setBackgroundResource(R.drawable.dot_select_y)
            val params = LinearLayout.LayoutParams(dotSize, dotSize)
            // Each dot gets a quarter of its size as margin on both sides.
            params.leftMargin = dotSize / 4
            params.rightMargin = params.leftMargin
            binding.container.addView(dot, params)
        }
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                for (child in binding.container.children) {
                    child.isSelected = false
                }
                // Dot count must match page count, since a missing child here is null.
                binding.container.getChildAt(position).isSelected = true
            }
        })
        binding.btnNext.setOnClickListener(::onNextClicked)
    }

    override fun loadData() {
        registerViewModel = ViewModelProvider(this).get(RegisterViewModel::class.java)
        observeNonNull(registerViewModel.step) {
            if (it < 0) {
                finish()
                return@observeNonNull
            }
            // Moving past the last page starts the upload
            if (it > fragments.size - 1) {
                registerViewModel.uploadPhoto()
            }
            binding.viewPager.setCurrentItem(it, true)
        }
        observeNonNull(registerViewModel.photoResult) {
            when (it) {
                is Resource.Loading -> showDialog()
                is Resource.Success -> {
                    scheduleDismissDialog()
                    // Login runs only after the upload succeeds.
                    registerViewModel.submitRegistration()
                }
                is Resource.Error -> {
                    scheduleDismissDialog()
                    handleError(it.throwable)
                }
            }
        }
        observeNonNull(registerViewModel.registerResult) {
            when (it) {
                is Resource.Loading -> {
                    showDialog()
                }
                is Resource.Error -> {
                    scheduleDismissDialog()
                    handleError(it.throwable)

                }
                is Resource.Success -> {
                    scheduleDismissDialog()
                    val intent = Intent(this, MainActivity::class.java)
                    startActivity(intent)
                    // Finishing keeps the signup screen off the back stack.
                    finish()
                }
            }
        }
    }

    override fun onBackPressed() {
        if (binding.viewPager.currentItem < fragments.size) {
            // Back moves one step, like the title-bar button.
            registerViewModel.previousStep()
        } else {
            startActivity(Intent(this, MainActivity::class.java))
            finish()
        }
    }

}
