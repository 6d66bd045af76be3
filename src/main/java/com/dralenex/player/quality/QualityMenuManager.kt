/*
 * Keeps two sources of quality choices: a list of alternative URLs with a current index, and the
 * last reported player tracks with their selected index. From these it builds menu data, labels
 * and automatic picks. Mutating calls store state and notify listeners only when something
 * changes, while getMenuData and resolveQualityText only read it. A URL list with more than one
 * entry always takes precedence over tracks. Ordering comes from urlQualityRank, where a lower
 * rank means a higher quality.
 */
package com.dralenex.player.quality

import android.content.Context
import com.aliyun.player.nativeclass.TrackInfo
import com.dralenex.player.net.NetworkType
import com.dralenex.player.ui.AliPlayerUiDataMapper
import com.dralenex.player.ui.dialog.SwitchVideoModel

class QualityMenuManager {

	interface Listener {
		fun onQualityStateChanged()
	}

	/**
	 * Set only by updateTracks and read by canSuggestDowngradeToSmooth and getMenuData.
	 */
	private var lastTrackInfos: List<TrackInfo>? = null
	private var lastSelectedTrackIndex: Int? = null

	var currentUrlIndex: Int = 0
		private set

	var urlList: List<SwitchVideoModel>? = null
		private set

	/**
	 * A set, so registering the same listener twice still gives one callback.
	 */
	private val listeners = mutableSetOf<Listener>()

	fun addListener(listener: Listener) {
		listeners += listener
	}

	fun removeListener(listener: Listener) {
		listeners -= listener
	}

	fun setUrlList(urlList: List<SwitchVideoModel>?, defaultIndex: Int = 0) {
		this.urlList = urlList
		// lastIndex is -1 for an empty list, and coerceIn would throw on the range 0..-1, so the
		// bound is raised to 0. For example, an empty list with defaultIndex 5 gives 0, and three
		// entries with 5 gives 2.
		this.currentUrlIndex = defaultIndex.coerceIn(0, (urlList?.lastIndex ?: 0).coerceAtLeast(0))
		notifyQualityStateChanged()
	}

	fun updateTracks(trackInfos: List<TrackInfo>?, selectedTrackIndex: Int?) {
		lastTrackInfos = trackInfos
		lastSelectedTrackIndex = selectedTrackIndex
		notifyQualityStateChanged()
	}

	/**
	 * Checks its sources in a fixed order: the URL name (with several URLs or when the flag is
	 * set), then the vod definition, then the width and height, then the bitrate, and finally
	 * "默认".
	 */
	fun resolveQualityText(
		context: Context,
		vodTrack: TrackInfo?,
		videoTrack: TrackInfo?,
		useUrlLabelWhenSingle: Boolean
	): String {
		val list = urlList
		if (!list.isNullOrEmpty()) {
			val idx = currentUrlIndex.coerceIn(0, list.lastIndex)
			if (list.size > 1 || useUrlLabelWhenSingle) {
				val name = normalizeLabel(list[idx].name)
				if (name.isNotEmpty()) return name
				return "高清"
			}
		}

		if (!vodTrack?.vodDefinition.isNullOrBlank()) {
			return AliPlayerUiDataMapper.mapQualityLabel(context, vodTrack?.vodDefinition.orEmpty())
		}

		videoTrack?.let { track ->
			if (track.videoWidth > 0 && track.videoHeight > 0) {
				return AliPlayerUiDataMapper.mapResolutionLabel(context, track.videoWidth, track.videoHeight)
			}
			if (track.videoBitrate > 0) {
				return "码率 ${track.videoBitrate}"
			}
		}

		return "默认"
	}

	/**
	 * A null result means nothing to switch: there is no list, the index is out of range, or it is
	 * already current. In these cases no listener is notified.
	 */
	fun selectUrlQuality(index: Int): SwitchVideoModel? {
		val list = urlList ?: return null
		if (index !in list.indices || index == currentUrlIndex) return null
		currentUrlIndex = index
		notifyQualityStateChanged()
		return list[currentUrlIndex]
	}

	/**
	 * Unlike selectUrlQuality, an out-of-range index is clamped (9 with three entries becomes 2)
	 * and the model is returned even when unchanged. Listeners are notified only on a change.
	 */
	fun forceSetUrlIndex(index: Int): SwitchVideoModel? {
		val list = urlList ?: return null
		if (list.isEmpty()) return null
		val target = index.coerceIn(0, list.lastIndex)
		val changed = target != currentUrlIndex
		currentUrlIndex = target
		if (changed) notifyQualityStateChanged()
		return list[currentUrlIndex]
	}

	/**
	 * The most fluent URL has the largest rank number, and thenBy on the index makes ties go to
	 * the later index. For example, ranks [0, 4, 4] pick index 2.
	 */
	fun selectMostFluentUrl(): Pair<Int, String>? {
		val list = urlList ?: return null
		if (list.size <= 1) return null
		val bestIndex = list.indices
			.map { idx -> idx to urlQualityRank(list[idx].name) }
			.maxWithOrNull(compareBy<Pair<Int, Int>>({ it.second }).thenBy { it.first })
			?.first
			?: list.lastIndex
		if (bestIndex == currentUrlIndex) return null
		currentUrlIndex = bestIndex
		notifyQualityStateChanged()
		return bestIndex to list[bestIndex].url
	}

	/**
	 * Only computes an index and leaves currentUrlIndex and the listeners untouched. On ties,
	 * minByOrNull and maxByOrNull return the earliest index.
	 */
	fun chooseStartupUrlIndex(networkType: NetworkType): Int? {
		val list = urlList ?: return null
		if (list.size <= 1) return null

		val ranked = list.mapIndexed { idx, model -> idx to urlQualityRank(model.name) }
		return when (networkType) {
			is NetworkType.Wifi, is NetworkType.Unknown -> ranked.minByOrNull { it.second }?.first
			is NetworkType.Disconnected -> ranked.maxByOrNull { it.second }?.first
			is NetworkType.Celluar5G, is NetworkType.Celluar4G, is NetworkType.Celluar3G, is NetworkType.Celluar2G -> {
				// Cellular prefers the rank closest to 高清, then the better one, then the earlier one
				val targetRank = 3
				// Trace: ranks [0, 2, 4] give distances 3, 1, 1, and the descending rank tie-break
				// picks index 2 (rank 4).
				ranked.minWithOrNull(
					compareBy<Pair<Int, Int>> { kotlin.math.abs(it.second - targetRank) }
						.thenByDescending { it.second }
						.thenBy { it.first }
				)?.first
			}
		}
	}

	/**
	 * With several URLs, uses the same comparator as selectMostFluentUrl, so it is true exactly
	 * when that call would switch. Otherwise it falls back to tracks and is true when no selection
	 * has been recorded.
	 */
	fun canSuggestDowngradeToSmooth(): Boolean {
		val urls = urlList
		if (!urls.isNullOrEmpty() && urls.size > 1) {
			val bestIndex = urls.indices
				.map { idx -> idx to urlQualityRank(urls[idx].name) }
				.maxWithOrNull(compareBy<Pair<Int, Int>>({ it.second }).thenBy { it.first })
				?.first
				?: urls.lastIndex
			return bestIndex != currentUrlIndex
		}

		val tracks = lastTrackInfos.orEmpty()
		if (tracks.isEmpty()) return false
		val smoothIndex = findMostFluentTrackIndex(tracks) ?: return false
		return lastSelectedTrackIndex?.let { it != smoothIndex } ?: true
	}

	fun getMenuData(context: Context, isLocked: Boolean): QualityMenuData? {
		return build(
			context = context,
			urlList = urlList,
			currentUrlIndex = currentUrlIndex,
			trackInfos = lastTrackInfos,
			selectedTrackIndex = lastSelectedTrackIndex,
			isLocked = isLocked
		)
	}

	/**
	 * Reads only its parameters, not the instance fields. Modes are tried in order: URL_MULTI,
	 * TRACK_MULTI, URL_SINGLE, TRACK_SINGLE. A locked menu yields null.
	 */
	fun build(
		context: Context,
		urlList: List<SwitchVideoModel>?,
		currentUrlIndex: Int?,
		trackInfos: List<TrackInfo>?,
		selectedTrackIndex: Int?,
		isLocked: Boolean
	): QualityMenuData? {
		if (isLocked) return null

		val urls = urlList ?: emptyList()
		if (urls.size > 1) {
			// Entries are sorted by rank then original index, so each id is a sorted position
			// while urlIndex keeps the original slot. For example, names ["流畅", "原画"] give id 0 =
			// "原画" with urlIndex 1. Ranking uses the label after an empty name becomes "高清".
			val sorted = urls
				.mapIndexed { index, model ->
					val label = normalizeLabel(model.name).ifEmpty { "高清" }
					Triple(index, label, urlQualityRank(label))
				}
				.sortedWith(compareBy<Triple<Int, String, Int>>({ it.third }).thenBy { it.first })
				.mapIndexed { id, item ->
					QualityMenuEntry(
						id = id,
						label = item.second,
						source = QualityMenuSource.URL,
						urlIndex = item.first
					)
				}

			// Falls back to the first entry when currentUrlIndex is null or matches no entry.
			val selectedId = sorted.indexOfFirst { it.urlIndex == currentUrlIndex }.takeIf { it >= 0 } ?: 0
			return QualityMenuData(entries = sorted, selectedEntryId = sorted[selectedId].id, mode = QualityMenuMode.URL_MULTI)
		}

		val tracks = trackInfos ?: emptyList()
		val trackChoices = tracks.filter { it.type == TrackInfo.Type.TYPE_VIDEO || it.type == TrackInfo.Type.TYPE_VOD }
		val trackEntries = mapTracksToEntries(context, trackChoices)
		if (trackEntries.size > 1) {
			val selectedId = resolveSelectedTrackEntryIndex(trackEntries, selectedTrackIndex)
			return QualityMenuData(entries = trackEntries, selectedEntryId = trackEntries[selectedId].id, mode = QualityMenuMode.TRACK_MULTI)
		}

		// Reached only when the tracks yield at most one entry.
		if (urls.size == 1) {
			val label = normalizeLabel(urls[0].name).ifEmpty { "高清" }
			val single = QualityMenuEntry(id = 0, label = label, source = QualityMenuSource.URL, urlIndex = 0)
			return QualityMenuData(entries = listOf(single), selectedEntryId = 0, mode = QualityMenuMode.URL_SINGLE)
		}

		if (trackEntries.isNotEmpty()) {
			val single = trackEntries.first().let { entry ->
				val label = normalizeLabel(entry.label).ifEmpty { "高清" }
				// Relabels the "默认" fallback entry, including the placeholder for no tracks, so it
				// shows as "高清".
				val mapped = if (label == "默认") "高清" else label
				entry.copy(label = mapped)
			}
			val entry = single.copy(id = 0)
			return QualityMenuData(entries = listOf(entry), selectedEntryId = 0, mode = QualityMenuMode.TRACK_SINGLE)
		}

		return null
	}

	/**
	 * Finds the entry by id rather than by position and hands its index to the matching callback.
	 * Unknown ids and missing indexes are ignored, and no state changes here.
	 */
	fun applySelectionById(
		menuData: QualityMenuData,
		entryId: Int,
		onSelectUrl: (Int) -> Unit,
		onSelectTrack: (Int) -> Unit
	) {
		val selectedEntry = menuData.entries.firstOrNull { it.id == entryId } ?: return
		when (selectedEntry.source) {
			QualityMenuSource.URL -> selectedEntry.urlIndex?.let(onSelectUrl)
			QualityMenuSource.TRACK -> selectedEntry.trackIndex?.let(onSelectTrack)
		}
	}

	private fun normalizeLabel(name: String): String = name.trim()

	// Lower rank means higher quality; unrecognised labels count as 高清 (3)
	private fun urlQualityRank(name: String): Int {
		val label = normalizeLabel(name)
		if (label.isEmpty()) return 3
		// Branches are checked in order, so "超清720" ranks 2, not 3.
		return when {
			"原画" in label -> 0
			"蓝光" in label -> 1
			"超清" in label -> 2
			"高清" in label || "720" in label || "HD" in label.uppercase() -> 3
			"标清" in label || "480" in label || "540" in label || "SD" in label.uppercase() -> 4
			"流畅" in label || "LD" in label.uppercase() || "低" in label -> 5
			else -> 3
		}
	}

	/**
	 * Returns TrackInfo.index, not a list position. Video tracks win: lowest positive bitrate
	 * first, otherwise the smallest area, with a missing width or height counted as 1920 or 1080.
	 */
	private fun findMostFluentTrackIndex(tracks: List<TrackInfo>): Int? {
		val videos = tracks.filter { it.type == TrackInfo.Type.TYPE_VIDEO }
		if (videos.isNotEmpty()) {
			return videos
				.filter { it.videoBitrate > 0 }
				.minByOrNull { it.videoBitrate }
				?.index
				?: videos.minByOrNull {
					(if (it.videoWidth > 0) it.videoWidth else 1920) * (if (it.videoHeight > 0) it.videoHeight else 1080)
				}?.index
		}

		val vods = tracks.filter { it.type == TrackInfo.Type.TYPE_VOD }
		if (vods.isNotEmpty()) {
			val order = listOf("FD", "LD", "SD", "HD", "OD", "2K", "4K")
			// A null definition counts as "HD" and unknown ones sort last. sortedBy is stable, so
			// ties keep input order.
			return vods.sortedBy { order.indexOf(it.vodDefinition ?: "HD").takeIf { idx -> idx >= 0 } ?: Int.MAX_VALUE }
				.firstOrNull()
				?.index
		}

		return null
	}

	private fun mapTracksToEntries(context: Context, tracks: List<TrackInfo>): List<QualityMenuEntry> {
		val videoTracks = tracks.filter { it.type == TrackInfo.Type.TYPE_VIDEO && it.index >= 0 }
		val vodTracks = tracks.filter { it.type == TrackInfo.Type.TYPE_VOD && !it.vodDefinition.isNullOrBlank() && it.index >= 0 }

		val mapped = if (vodTracks.isNotEmpty()) {
			// Orders the menu from highest definition down, with unknown definitions last. Equal
			// definitions put the larger track index first.
			val order = listOf("OD", "4K", "2K", "HD", "SD", "LD", "FD", "HQ", "SQ")
			vodTracks
				.sortedWith(compareBy<TrackInfo>({ track ->
					val d = track.vodDefinition.orEmpty()
					val idx = order.indexOf(d)
					if (idx >= 0) idx else Int.MAX_VALUE
				}).thenByDescending { it.index })
				.map { track ->
					QualityMenuEntry(
						id = -1,
						label = AliPlayerUiDataMapper.mapQualityLabel(context, track.vodDefinition.orEmpty()),
						source = QualityMenuSource.TRACK,
						trackIndex = track.index
					)
				}
				.filter { it.trackIndex?.let { idx -> idx >= 0 } == true }
		} else {
			// Video entries keep the incoming track order.
			videoTracks.map { info ->
				QualityMenuEntry(
					id = -1,
					label = when {
						info.videoWidth > 0 && info.videoHeight > 0 -> AliPlayerUiDataMapper.mapResolutionLabel(context, info.videoWidth, info.videoHeight)
						info.videoBitrate > 0 -> "码率 ${info.videoBitrate}"
						else -> "默认"
					},
					source = QualityMenuSource.TRACK,
					trackIndex = info.index
				)
			}
		}

		// When nothing is usable, a single placeholder with trackIndex -1 is returned, so the
		// result is never empty. Selecting it passes -1 to onSelectTrack.
		val finalList = if (mapped.isEmpty()) {
			listOf(QualityMenuEntry(id = 0, label = "默认", source = QualityMenuSource.TRACK, trackIndex = -1))
		} else {
			mapped
		}
		// Replaces the temporary -1 ids with positions, so id and list index coincide.
		return finalList.mapIndexed { id, entry -> entry.copy(id = id) }
	}

	/**
	 * The returned position doubles as the entry id because mapTracksToEntries numbers ids by
	 * position.
	 */
	private fun resolveSelectedTrackEntryIndex(entries: List<QualityMenuEntry>, selectedTrackIndex: Int?): Int {
		if (selectedTrackIndex == null) return 0
		return entries.indexOfFirst { it.trackIndex == selectedTrackIndex }.takeIf { it >= 0 } ?: 0
	}

	private fun notifyQualityStateChanged() {
		if (listeners.isEmpty()) return
		// Iterates over a copy, so a listener may add or remove listeners during its callback
		// without breaking the loop.
		listeners.toList().forEach { it.onQualityStateChanged() }
	}
}
