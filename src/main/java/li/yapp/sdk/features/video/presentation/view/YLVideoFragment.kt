/*
 * Lists a tab's video feed by title in a RecyclerView. reloadData builds the use case chain on the
 * application's YLService, loads the feed at tabbarLink.href and hands the result to the adapter.
 * A tapped row runs a VideoDetailRedirectAction with the video's id and the same feed url.
 */
package li.yapp.sdk.features.video.presentation.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import dagger.hilt.android.EntryPointAccessors
import kotlinx.coroutines.launch
import li.yapp.sdk.config.VideoDetailRedirectAction
import li.yapp.sdk.core.presentation.util.YLCustomView
import li.yapp.sdk.core.presentation.view.YLBaseFragment
import li.yapp.sdk.di.ApplicationEntryPoint
import li.yapp.sdk.features.video.data.YLVideoRemoteDataSource
import li.yapp.sdk.features.video.data.YLVideoRepository
import li.yapp.sdk.features.video.domain.entity.VideoDetailContent
import li.yapp.sdk.features.video.domain.usecase.VideoDetailContentUseCase

/**
 * The videos of the feed at the screen's link, one row a title; a tapped row plays its video full
 * screen (through [VideoDetailRedirectAction]).
 */
class YLVideoFragment : YLBaseFragment() {

    /**
     * Looked up again through the application on each read, so it needs an attached fragment;
     * requireContext throws otherwise.
     */
    private val entryPoint: ApplicationEntryPoint
        get() = EntryPointAccessors.fromApplication(requireContext(), ApplicationEntryPoint::class.java)

    /**
     * Created with the fragment, not the view, so the last list stays in it while the view is
     * rebuilt.
     */
    private val adapter = VideoAdapter()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        RecyclerView(requireContext()).apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = this@YLVideoFragment.adapter
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        YLCustomView.customFragmentView(this, view)
        reloadData()
    }

    /**
     * The load runs in the view's lifecycle scope, so a result that arrives after the view is gone
     * is dropped with the cancelled job. On failure the adapter keeps its previous list and the
     * error snackbar is shown.
     */
    override fun reloadData() {
        val useCase = VideoDetailContentUseCase(YLVideoRepository(YLVideoRemoteDataSource(entryPoint.service())))
        viewLifecycleOwner.lifecycleScope.launch {
            runCatching { useCase.videos(tabbarLink.href) }
                .onSuccess { adapter.videos = it }
                .onFailure { showReloadDataErrorSnackbar() }
        }
    }

    private fun play(video: VideoDetailContent) {
        val action = VideoDetailRedirectAction(entryPoint.videoDetailScreenLauncher(), requireContext(), video.id, tabbarLink.href)
        // Runs in the fragment's scope, not the view's, so the launch goes on while the view is
        // rebuilt.
        lifecycleScope.launch { action.run() }
    }

    private inner class VideoAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        var videos: List<VideoDetailContent> = emptyList()
            set(value) {
                field = value
                notifyDataSetChanged()
            }

        override fun getItemCount(): Int = videos.size

        /**
         * The root of android.R.layout.simple_list_item_1 is a TextView, which is why
         * onBindViewHolder casts itemView.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            object : RecyclerView.ViewHolder(
                LayoutInflater.from(parent.context).inflate(android.R.layout.simple_list_item_1, parent, false)
            ) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val video = videos[position]
            (holder.itemView as TextView).text = video.title
            // The listener is set again on each bind, so a recycled row always plays the video it
            // now shows.
            holder.itemView.setOnClickListener { play(video) }
        }
    }
}
