/*
 * Shows the tell-a-friend screen. On inflation it binds the layout to the presenter and its view
 * model and passes the host activity to the presenter. It also loads the stored profile picture
 * when one exists. A click listener on the binding puts focus on the message field when the edit
 * icon is tapped. The presenter comes from the injected component.
 */
package com.hp.babyplus.baby20.profile

import android.view.View
import androidx.databinding.DataBindingUtil
import com.hp.babyapp.R
import com.hp.babyplus.baby20.Lifecycle2
import com.hp.babyplus.baby20.utils.ApplicationUtils
import javax.inject.Inject
import unnamed.AppSubComponent
import unnamed.BackHandlingFragment
import unnamed.BaseSource
import unnamed.ImageLoader
import unnamed.MvpFragment
import unnamed.TellFriendBaseBinding
import unnamed.TellFriendPresenter

class TellAFriendFragment : MvpFragment<TellFriendPresenter, BaseSource>(),
    BaseSource, Lifecycle2, BackHandlingFragment {
    @Inject
    lateinit var glideHelper : ImageLoader

    override fun getTitleResId(): Int = 0

    override fun getLayoutId(): Int = R.layout.tell_a_friend_layout

    override fun getMenuId(): Int = 8

    override fun onViewInflated(inflatedView : View) {
        // bind can return null for a view without a data-binding layout, hence the safe calls
        // below.
        val binding = DataBindingUtil.bind<TellFriendBaseBinding>(inflatedView)
        binding?.setClickHandler(getPresenter())
        binding?.setViewModel(getPresenter().viewModel)

        // One listener is set on the binding; it acts only on clicks from the edit-message icon
        // and ignores clicks from any other view.
        val safeClickListener : View.OnClickListener = createFriendClickListener(binding)
        binding?.setOnClickListener(safeClickListener)

        val profileImage = getPresenter().getProfile().getProfilePic()
        val activity = activity
        // The presenter gets the activity only while the fragment is attached; with no activity
        // this step is skipped.
        if (activity != null) {
            getPresenter().setActivity(activity)
        }
        // Skips loading when there is no picture or when it is a zero-length byte array.
        if (profileImage != null && profileImage.size > 0) {
            glideHelper.loadBytes(binding?.profileImageView!!, profileImage, null)
        }
    }

    override fun handleBackPressed() : Boolean {
        // False leaves the back press to the default handling.
        return false
    }

    override fun createContractView(appSubComponent : AppSubComponent) : BaseSource {
        // Fills glideHelper and returns this fragment as its own contract view.
        appSubComponent.inject(this)
        return this
    }

    override fun createPresenter(appSubComponent : AppSubComponent): TellFriendPresenter {
        return appSubComponent.tellFriendPresenter()
    }

    private fun createFriendClickListener(binding: TellFriendBaseBinding?) : View.OnClickListener {
        return View.OnClickListener { view -> onEditMessageClick(binding, view)}
    }

    private fun onEditMessageClick(binding: TellFriendBaseBinding?, view: View) {
        if (view.id == R.id.img_edit_message_friend) {
           binding?.linkEditText?.let {
               // Put the cursor at the end of the message and open the keyboard
               it.setSelection(it.text?.length ?: 0)
               it.requestFocus()
               ApplicationUtils.showKeyboard(it)
           }
        }
    }

    companion object Factory {
        fun newInstance(level : Int): TellAFriendFragment {
            val tellAFriendFragment = TellAFriendFragment()
            tellAFriendFragment.setHierarchyLevel(level)
            return tellAFriendFragment
        }
    }
}
