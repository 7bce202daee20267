/*
 * Describes one ad slot, keyed by id, and turns it into a ready ad object. Each setting sits in a
 * RemoteData holder with local, override and remote values. The public builders record the ad
 * type, then the private fullscreen or inline helper sets network, show mode and unit id before
 * asking JsonHolder.manager() for the ad through adFor(this). fetch merges the remote ads config
 * into these holders once per instance: ad type first, then network, then the unit id that matches
 * both. tracking reports the current settings to analytics, the log and crash reports.
 */
package dev.norletor.haki.controller.placement

import androidx.annotation.Keep
import ads.InlineAd
import com.google.firebase.analytics.ParametersBuilder
import com.google.firebase.analytics.analytics
import com.google.firebase.analytics.logEvent
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.Firebase
import app.talralix.HakiPreferences
import core.JsonHolder
import dev.norletor.haki.ads.base.AdType
import dev.norletor.haki.ads.base.Network
import dev.norletor.haki.ads.base.ShowMode
import dev.norletor.haki.ads.base.UnitId
import dev.norletor.haki.ads.fullscreen.FullscreenAd
import dev.norletor.haki.ads.inline.BannerCollapsible
import dev.norletor.haki.controller.dto.FullscreenStrategyRemoteData
import dev.norletor.haki.controller.dto.InlineRefreshDTO
import dev.norletor.haki.controller.dto.InlineThemeDTO
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.lifecycle.LogTagDelegate
import timber.log.Timber

/**
 * A null type counts as neither fullscreen nor inline, so fetch passes null for every
 * kind-specific candidate.
 */
private fun AdType?.isFullscreen() = this?.isFullscreen == true
private fun AdType?.isInline() = this?.isInline == true

@Keep
data class Placement
(
    var id: String,
    var enable : RemoteData<Boolean> = RemoteData(true),
)
{
    // Set by the builders before the ad is requested; fetch, key and the unit id parsing all read
    // its resolved value.
    var adType : RemoteData<AdType> = RemoteData(AdType.UNDEFINED)
    var network : RemoteData<Network> = RemoteData(JsonHolder.network)
    var unitId : RemoteData<UnitId> = RemoteData(UnitId.UNDEFINED)

    var preload = RemoteData(false)
    var reload = RemoteData(true)

    var collapsible = RemoteData(BannerCollapsible.Position.BOTTOM)
    var refresh = RemoteData<InlineRefreshDTO>(null)
    var theme = RemoteData<InlineThemeDTO>(null)
    var strategy = FullscreenStrategyRemoteData()

    // Makes fetch run its merge at most once per instance; nothing shown here clears it.
    private var fetched = false

    // Lets a caller fix the ad type at construction instead of through a builder method.
    constructor(id: String, adType: AdType) : this(id) {
        this.adType.set(adType)
    }

    fun appopen(unitId: String? = null, mode: ShowMode = ShowMode.TIMEBASE, network: Network? = null): FullscreenAd {
        adType.set(AdType.APP_OPEN)
        return fullscreen(unitId, mode, network)
    }

    fun banner(unitId: String? = null, network: Network? = null, collapsible: BannerCollapsible.Position? = null, rectangle: Boolean = false) : InlineAd {
        // The two options select different ad types, so the pair is rejected up front with
        // IllegalArgumentException.
        if (collapsible != null && rectangle) throw IllegalArgumentException("Banner can not be both collapsible and rectangle")
        // Plain BANNER is the default. A collapsible position replaces it with BANNER_COLLAPSIBLE,
        // and rectangle with BANNER_RECTANGLE. For example, banner(collapsible = TOP) ends with
        // BANNER_COLLAPSIBLE and collapsible set to TOP.
        adType.set(AdType.BANNER)
        collapsible?.let {
            adType.set(AdType.BANNER_COLLAPSIBLE)
            this.collapsible.set(it)
        }
        if (rectangle) adType.set(AdType.BANNER_RECTANGLE)
        return inline(unitId, network)
    }

    // Equality and hashCode use only id, so two placements with the same id but different settings
    // count as equal in sets and maps.
    override fun equals(other: Any?): Boolean {
        if (other is Placement) {
            return this.id == other.id
        }
        return false
    }

    fun fetch(): Placement {
        if (fetched) return this

        // The config state is read once here, and the whole merge uses this snapshot.
        val v =  HakiPreferences.adsConfig.state.value
        // self is null when the remote config has no placement with this id; every self?. lookup
        // below then passes null.
        val self = v.placements?.find { it.id == this.id }

        enable.update(self?.enable)

        // the remote ad type is only taken when it stays in the same kind (fullscreen / inline) as the current one
        val force = self?.adType?.let {
            (adType.override ?: adType.local).isFullscreen() == it.isFullscreen()
                    || (adType.override ?: adType.local).isInline() == it.isInline()
        } ?: false
        // The block passed along pins the unit id's remote and override to its local value and
        // marks its source LOCAL.
        if (force) adType.setIf({
            unitId.remote = unitId.local
            unitId.override = unitId.local
            unitId.source = RemoteData.DataSource.LOCAL
        }, self?.adType)

        // The ad type must be resolved before this point, because the network, unit id and reload
        // lookups all branch on it through configBy(type).
        val type = adType.v
        // Candidates run from this placement's own value to the config for this ad type. Only the
        // inline or the fullscreen candidate can be non-null, depending on the kind of the type.
        network.setRemote(
            self?.network,
            if (type.isInline()) v.inline?.configBy(type)?.network else null,
            if (type.isFullscreen()) v.fullscreen?.configBy(type)?.network else null,
        )

        // A unit id is taken only if its type and network both equal the values just resolved.
        // That is why the network has to be settled first.
        unitId.update(self?.adUnits()?.find { it.adType == type && it.network == network.v })

        collapsible.update(self?.inline?.collapsible)
        refresh.setRemote(
            self?.inline?.refresh
        )
        theme.update(self?.inline?.theme)

        // Strategy fields are merged only while the mode (override, else local) is TIMEBASE. Any
        // other show mode leaves all six strategy holders untouched.
        if ((strategy.mode.override ?: strategy.mode.local) == ShowMode.TIMEBASE) {
            // Each strategy field gets three candidates: this placement, the config for this ad
            // type, then the fullscreen section's general strategy.
            strategy.mode.setRemote(
                self?.fullscreen?.strategy?.mode,
                v.fullscreen?.configBy(type)?.strategy?.mode,
                v.fullscreen?.strategy?.mode,
            )
            strategy.timebase.setRemote(
                self?.fullscreen?.strategy?.timebase,
                v.fullscreen?.configBy(type)?.strategy?.timebase,
                v.fullscreen?.strategy?.timebase,
            )
            strategy.decay.setRemote(
                self?.fullscreen?.strategy?.decay,
                v.fullscreen?.configBy(type)?.strategy?.decay,
                v.fullscreen?.strategy?.decay,
            )
            strategy.decayPer.setRemote(
                self?.fullscreen?.strategy?.decayPer,
                v.fullscreen?.configBy(type)?.strategy?.decayPer,
                v.fullscreen?.strategy?.decayPer,
            )
            strategy.decayMax.setRemote(
                self?.fullscreen?.strategy?.decayMax,
                v.fullscreen?.configBy(type)?.strategy?.decayMax,
                v.fullscreen?.strategy?.decayMax,
            )
            strategy.step.setRemote(
                self?.fullscreen?.strategy?.step,
                v.fullscreen?.configBy(type)?.strategy?.step,
                v.fullscreen?.strategy?.step,
            )
        }
        // Six candidates, of which only the three matching the type's kind can be non-null. A type
        // that is neither kind gets six nulls.
        reload.setRemote(
            if (type.isFullscreen()) self?.fullscreen?.reload else null,
            if (type.isFullscreen()) v.fullscreen?.configBy(type)?.reload else null,
            if (type.isFullscreen()) v.fullscreen?.reload else null,
            if (type.isInline()) self?.inline?.reload else null,
            if (type.isInline()) v.inline?.configBy(type)?.reload else null,
            if (type.isInline()) v.inline?.reload else null,
        )

        // Set only after every holder above has been merged.
        fetched = true

        log.i("${this.id} fetched global: $v")
        log.i("${this.id} fetched self remote: $self $this")
        return this
    }

    override fun hashCode(): Int {
        return this.id.hashCode()
    }

    fun interstitial(unitId: String? = null, mode: ShowMode = ShowMode.TIMEBASE, network: Network? = null): FullscreenAd {
        adType.set(AdType.INTERSTITIAL)
        return fullscreen(unitId, mode, network)
    }

    // Joins network name, id, ad type name and unit id, for example ADMOB, home, BANNER and unit x
    // give "ADMOB_home_BANNER_x".
    fun key() : String {
        return "${network.v.name}_${id}_${adType.v.name}_${unitId.v.id}"
    }

    fun native(unitId: String? = null, network: Network? = null) : InlineAd {
        adType.set(AdType.NATIVE)
        return inline(unitId, network)
    }

    fun rewarded(unitId: String? = null, mode: ShowMode = ShowMode.TIMEBASE, network: Network? = null): FullscreenAd {
        adType.set(AdType.REWARDED)
        return fullscreen(unitId, mode, network)
    }

    fun rewardedInterstitial(unitId: String? = null, mode: ShowMode = ShowMode.TIMEBASE, network: Network? = null): FullscreenAd {
        adType.set(AdType.REWARDED_INTERSTITIAL)
        return fullscreen(unitId, mode, network)
    }

    override fun toString(): String {
        return """
            
            
        ⤷ Placement --
        ID         : "$id"
        Enable     : ${enable}
        Ad Type    : ${adType}
        Network    : ${network}
        Unit ID    : ${unitId}
        
        -- Reload --
        Preload    : ${preload}
        reload     : ${reload}
        
        -- Inline --
        Collapsible: ${collapsible}
        Refresh    : ${refresh}
        Theme      : ${theme}
        
        -- Fullscreen --
        Strategy   : ${strategy}
        ⤷
    """.trimIndent()
    }

    // logs the event to analytics, then mirrors it to the log and the crash reports in the background
    fun tracking(block: ParametersBuilder.() -> Unit = {}) : Placement {
        // block runs twice, once per builder, so it should add the same parameters each time.
        val id = this.id
        val throwable: Throwable? = null
        Firebase.analytics.logEvent(id) {
            param("placement_id", this@Placement.id)
            param("enable", this@Placement.enable.toString())
            // A toString that throws only drops that one parameter, not the whole event.
            runCatching {
                param("ad_type", this@Placement.adType.toString())
            }
            runCatching {
                param("ad_network", this@Placement.network.toString())
            }
            runCatching {
                param("unit_id", this@Placement.unitId.toString())
            }
            block()
        }
        // The coroutine reads the holders when it runs, not when tracking is called, so a change
        // made in between shows up here.
        CoroutineScope(Dispatchers.IO).launch {
            val crash = FirebaseCrashlytics.getInstance()
            val bundle = ParametersBuilder().apply {
                param("placement_id", this@Placement.id)
                param("enable", this@Placement.enable.toString())
                runCatching {
                    param("ad_type", this@Placement.adType.toString())
                }
                runCatching {
                    param("ad_network", this@Placement.network.toString())
                }
                runCatching {
                    param("unit_id", this@Placement.unitId.toString())
                }
                block()
            }.bundle
            // An empty bundle logs just the id followed by a space.
            val msg = "${id} ${if (bundle.size() > 0) JsonHolder.gson.toJson(bundle) else ""}"
            Timber.i(msg)
            crash.log(msg)
            if (throwable != null) {
                Timber.e(throwable)
                FirebaseCrashlytics.getInstance().recordException(throwable)
            }
        }
        return this
    }

    // The builder must have set adType already, because the parsed UnitId is built with adType.v.
    private fun fullscreen(unitId: String? = null, mode: ShowMode = ShowMode.TIMEBASE, network: Network? = null): FullscreenAd {
        this.network.set(network)
        strategy.mode.set(mode)

        if (!unitId.isNullOrBlank()) {
            // Unit ids are matched by format: a "ca-app-pub-" prefix means ADMOB, a "/" means GAM,
            // and exactly 16 characters means APPLOVIN. The GAM check runs only when the ADMOB one
            // did not match. An id matching none leaves the unit id as it was.
            if (unitId.startsWith("ca-app-pub-") && (JsonHolder.network == Network.ADMOB || network == Network.ADMOB)) {
                this.unitId.set(UnitId(unitId, adType.v, Network.ADMOB))
            } else if (unitId.contains("/") && (JsonHolder.network == Network.ADMOB || network == Network.ADMOB)) {
                this.unitId.set(UnitId(unitId, adType.v, Network.GAM))
            }
            // This check is separate from the two above. If a 16-character id also passes the
            // ADMOB test and both network conditions hold, this APPLOVIN assignment runs last and
            // wins.
            if (unitId.length == 16 && (JsonHolder.network == Network.APPLOVIN || network == Network.APPLOVIN)) {
                this.unitId.set(UnitId(unitId, adType.v, Network.APPLOVIN))
            }
        }

        // The cast throws ClassCastException if adFor returns an ad that is not fullscreen.
        return JsonHolder.manager()
            .adFor(this) as FullscreenAd
    }

    // Applies the same unit id rules as fullscreen but leaves the show mode unchanged.
    private fun inline(unitId: String? = null, network: Network? = null): InlineAd {
        this.network.set(network)
        if (!unitId.isNullOrBlank()) {
            if (unitId.startsWith("ca-app-pub-") && (JsonHolder.network == Network.ADMOB || network == Network.ADMOB)) {
                this.unitId.set(UnitId(unitId, adType.v, Network.ADMOB))
            } else if (unitId.contains("/") && (JsonHolder.network == Network.ADMOB || network == Network.ADMOB)) {
                this.unitId.set(UnitId(unitId, adType.v, Network.GAM))
            }
            if (unitId.length == 16 && (JsonHolder.network == Network.APPLOVIN || network == Network.APPLOVIN)) {
                this.unitId.set(UnitId(unitId, adType.v, Network.APPLOVIN))
            }
        }
        // The cast throws ClassCastException if adFor returns an ad that is not inline.
        return JsonHolder.manager()
            .adFor(this) as InlineAd
    }

    // The tag string is built once, from the id at construction; later changes to id do not alter
    // it.
    val log by LogTagDelegate("Placement-$id")
}
