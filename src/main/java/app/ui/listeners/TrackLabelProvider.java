package app.ui.listeners;

import android.content.res.Resources;
import android.text.TextUtils;

import java.util.Locale;

import li.yapp.sdk.R;

import androidx.media3.common.Format;
import androidx.media3.common.MimeTypes;
import androidx.media3.common.util.Util;
import androidx.media3.ui.TrackNameProvider;

/**
 * Builds a readable label for a track from its format. It never returns an empty string: when
 * nothing is known it returns the exo_track_unknown text.
 */
public final class TrackLabelProvider implements TrackNameProvider {

    public final Resources resources;

    public TrackLabelProvider(Resources resources) {
        // Throws NullPointerException at construction on null Resources, not at the first lookup.
        resources.getClass();
        this.resources = resources;
    }

    // Returns 2 for video, 1 for audio and -1 when the type can't be told.
    private static int inferPrimaryTrackType(Format format) {
        int trackType = MimeTypes.getTrackType(format.sampleMimeType);
        if (trackType != -1) {
            return trackType;
        }
        // The sample MIME type was inconclusive, so the codecs string decides. Video codecs are
        // scanned first, so a string listing both a video and an audio codec yields 2.
        String codecs = format.codecs;
        String mimeType = null;
        if (codecs != null) {
            String[] codecList = Util.splitCodecs(codecs);
            int length = codecList.length;
            int index = 0;
            while (true) {
                if (index >= length) {
                    break;
                }
                String candidate = MimeTypes.getMediaMimeType(codecList[index]);
                if (candidate != null && MimeTypes.isVideo(candidate)) {
                    mimeType = candidate;
                    break;
                }
                index++;
            }
        }
        if (mimeType != null) {
            return 2;
        }
        // Only reached when no video codec matched, so mimeType is still null here.
        if (codecs != null) {
            String[] codecList = Util.splitCodecs(codecs);
            int length = codecList.length;
            int index = 0;
            while (true) {
                if (index >= length) {
                    break;
                }
                String candidate = MimeTypes.getMediaMimeType(codecList[index]);
                if (candidate != null && MimeTypes.isAudio(candidate)) {
                    mimeType = candidate;
                    break;
                }
                index++;
            }
        }
        if (mimeType != null) {
            return 1;
        }
        // Last resort, where -1 marks an unset field: any dimension means video, and any channel
        // count or sample rate means audio.
        int width = format.width;
        if (width != -1 || format.height != -1) {
            return 2;
        }
        return (format.channelCount == -1 && format.sampleRate == -1) ? -1 : 1;
    }

    @Override
    public final String getTrackName(Format format) {
        String trackLabel;
        int trackType = inferPrimaryTrackType(format);
        if (trackType == 2) {
            trackLabel = joinNonEmpty(buildRoleLabel(format), buildResolutionLabel(format), buildBitrateLabel(format));
        } else if (trackType == 1) {
            trackLabel = joinNonEmpty(buildLanguageLabel(format), buildAudioChannelLabel(format), buildBitrateLabel(format));
        } else {
            // For an unknown type, only language, role or the format's own label is used.
            trackLabel = buildLanguageLabel(format);
        }
        return trackLabel.length() == 0 ? this.resources.getString(R.string.exo_track_unknown) : trackLabel;
    }

    /**
     * Joins non-empty items left to right through the exo_item_list format, so ("a", "", "c")
     * formats "a" with "c". All-empty input gives "". A null item throws NullPointerException.
     */
    public final String joinNonEmpty(String... items) {
        String joined = "";
        for (String item : items) {
            if (item.length() > 0) {
                if (TextUtils.isEmpty(joined)) {
                    joined = item;
                } else {
                    joined = this.resources.getString(R.string.exo_item_list, joined, item);
                }
            }
        }
        return joined;
    }

    private String buildAudioChannelLabel(Format format) {
        int channelCount = format.channelCount;
        if (channelCount == -1 || channelCount < 1) {
            return "";
        }
        Resources resources = this.resources;
        if (channelCount == 1) {
            return resources.getString(R.string.exo_track_mono);
        }
        if (channelCount == 2) {
            return resources.getString(R.string.exo_track_stereo);
        }
        // Both 6 and 7 channels read as 5.1, 8 reads as 7.1, and any other count of 3 or more
        // reads as generic surround.
        if (channelCount != 6 && channelCount != 7) {
            return channelCount != 8 ? resources.getString(R.string.exo_track_surround) : resources.getString(R.string.exo_track_surround_7_point_1);
        }
        return resources.getString(R.string.exo_track_surround_5_point_1);
    }

    public final String buildBitrateLabel(Format format) {
        int bitrate = format.bitrate;
        // The bitrate is divided by 1,000,000 before formatting, so 2500000 is passed as 2.5f.
        return (bitrate == -1) ? "" : this.resources.getString(R.string.exo_track_bitrate, Float.valueOf(bitrate / 1000000.0f));
    }

    public final String buildLanguageLabel(Format format) {
        String languageLabel = joinNonEmpty(buildLanguageName(format), buildRoleLabel(format));
        // The format's own label is used only when neither language nor role yields text.
        if (TextUtils.isEmpty(languageLabel)) {
            String label = format.label;
            languageLabel = !TextUtils.isEmpty(label) ? label : "";
        }
        return languageLabel;
    }

    private String buildLanguageName(Format format) {
        Locale displayLocale;
        String language = format.language;
        // "und" is the BCP 47 tag for an undetermined language, so it gets no name.
        if (!TextUtils.isEmpty(language) && !"und".equals(language)) {
            int sdkInt = Util.SDK_INT;
            // Locale.forLanguageTag exists only from API 21; older devices treat the tag as a bare
            // language code.
            Locale languageLocale = sdkInt >= 21 ? Locale.forLanguageTag(language) : new Locale(language);
            // Locale.Category.DISPLAY needs API 24.
            if (sdkInt >= 24) {
                displayLocale = Locale.getDefault(Locale.Category.DISPLAY);
            } else {
                displayLocale = Locale.getDefault();
            }
            String displayName = languageLocale.getDisplayName(displayLocale);
            if (!TextUtils.isEmpty(displayName)) {
                try {
                    // Uppercases only the first code point, so a leading surrogate pair stays
                    // whole; the rest keeps its case.
                    int firstCodePointEnd = displayName.offsetByCodePoints(0, 1);
                    String firstLetter = displayName.substring(0, firstCodePointEnd);
                    String rest = displayName.substring(firstCodePointEnd);
                    displayName = firstLetter.toUpperCase(displayLocale) + rest;
                } catch (IndexOutOfBoundsException ignored) {
                }
            } else {
                displayName = "";
            }
            return displayName;
        }
        return "";
    }

    private String buildResolutionLabel(Format format) {
        int width = format.width;
        int height = format.height;
        return (width == -1 || height == -1) ? "" : this.resources.getString(R.string.exo_track_resolution, Integer.valueOf(width), Integer.valueOf(height));
    }

    public final String buildRoleLabel(Format format) {
        int roleFlags = format.roleFlags;
        Resources resources = this.resources;
        // Role names are added in a fixed order: alternate, supplementary, commentary, closed
        // captions.
        String roleLabel = (roleFlags & 2) != 0 ? resources.getString(R.string.exo_track_role_alternate) : "";
        if ((roleFlags & 4) != 0) {
            roleLabel = joinNonEmpty(roleLabel, resources.getString(R.string.exo_track_role_supplementary));
        }
        if ((roleFlags & 8) != 0) {
            roleLabel = joinNonEmpty(roleLabel, resources.getString(R.string.exo_track_role_commentary));
        }
        // 1088 is bits 64 and 1024; either one adds closed captions.
        return (roleFlags & 1088) != 0 ? joinNonEmpty(roleLabel, resources.getString(R.string.exo_track_role_closed_captions)) : roleLabel;
    }
}
