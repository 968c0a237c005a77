/*
 * Shows the All screen as one vertical RecyclerView built from a SettingsViewModel's storage,
 * category and about groups. On the first onViewCreated for a given model it fills those groups,
 * asks the model to load storages and builds the item list. Later calls reuse what the model
 * already holds. The rows are drawn by AllItemsAdapter, which gets the lazily created
 * AllPresenter. The toolbar, menu and binding come from BaseBindingFragment hooks.
 */
package app.list2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.category.MediaCategory
import app.settings.CategoryEntry
import app.settings.LegalPage
import app.settings.PrivacyPage
import app.settings.SettingsViewModel
import app.ui.base.BaseBindingFragment
import actionbar.actionBarConfig
import binding.MainAllFragBinding
import com.dravavel.fileall.R

class AllFragment : BaseBindingFragment<MainAllFragBinding>() {

    private val menuConfig = actionBarConfig(
        menuRes = R.menu.main_all,
        titleRes = R.string.title_all
    )

    /**
     * Created on the first read of mvp. AllPresenter casts the fragment's activity to MainActivity
     * at that moment, so the first access needs the fragment attached to a MainActivity or the
     * cast fails.
     */
    private val mvpLazy = lazy { AllPresenter(this) }

    internal val mvp: AllPresenter
        get() = mvpLazy.value

    @JvmField val stateLazy = lazy { ContextViewModelInit(this, 1).invoke() as SettingsViewModel }

    lateinit var itemsAdapter: AllItemsAdapter

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        mvp.presenter.setupObservers()

        val models = mvp.presenter.view.fragment.stateLazy.value
        val items = models.visibleItems

        // The initialized flag lives on the model, so this setup runs once per model. A second
        // onViewCreated with the same model skips it and does not add the groups' children again.
        if (!models.initialized) {
            models.initialized = true

            with(models.storageGroup) {
                expanded = true
                animating = false
            }
            models.loadStorages()

            with(models.categoryGroup) {
                expanded = true
                animating = false

                addChild(CategoryEntry(MediaCategory.MEDIA).apply {
                    titleRes = R.string.title_media
                    iconRes = R.drawable.ic_media
                })
                addChild(CategoryEntry(MediaCategory.IMAGES).apply {
                    titleRes = R.string.title_images
                    iconRes = R.drawable.ic_image
                })
                addChild(CategoryEntry(MediaCategory.VIDEOS).apply {
                    titleRes = R.string.title_videos
                    iconRes = R.drawable.ic_video
                })
                addChild(CategoryEntry(MediaCategory.AUDIO).apply {
                    titleRes = R.string.title_audio
                    iconRes = R.drawable.ic_audio
                })
            }

            with(models.aboutGroup) {
                expanded = true
                animating = false

                addChild(LegalPage(3))
                addChild(LegalPage(1))
                addChild(PrivacyPage())
                addChild(LegalPage(2))
                addChild(LegalPage(0))
            }

            // Runs only after all three groups are filled and storages have been requested.
            models.buildItems()
        }

        val layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)

        itemsAdapter = AllItemsAdapter(presenter = mvp)
        // Set before setAdapter because AllItemsAdapter.items is lateinit, and getItemCount would
        // throw if the RecyclerView asked for the count before it was assigned.
        itemsAdapter.items = items

        with((requireBinding() as MainAllFragBinding).allRecyclerView) {
            // Tells the RecyclerView that its own size does not change with the adapter's
            // contents.
            setHasFixedSize(true)
            setLayoutManager(layoutManager)
            setAdapter(itemsAdapter)
        }
    }

    override fun createToolbar() = (requireBinding() as MainAllFragBinding).titleToolbar

    override fun getConfig() = menuConfig

    override fun onActionItemSelected(item: MenuItem?): Boolean {
        when (item?.itemId) {

        }
        // Returns false for every item, so no menu selection is consumed here.
        return false
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ViewBinding {
        return MainAllFragBinding.inflate(inflater, container, false)
    }

    /**
     * Null until bindView stores the binding, and getViewBinding returns it as it is.
     */
    private var binding : MainAllFragBinding? = null

    override fun getViewBinding(): ViewBinding? = binding

    override fun getLayoutId(): Int = R.layout.main_all_frag

    override fun bindView(viewBinding: ViewBinding) {
        binding = viewBinding as MainAllFragBinding
    }
}
