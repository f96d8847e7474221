/*
 * Measures contrast between colors and turns an hour value into a lighting state. contrastRatio
 * feeds ensureContrast, which moves a foreground color step by step toward white or black until a
 * required ratio is met. computeTimeOfDayTint chains lerpFloat and smoothstep to derive
 * temperature, red gain, night weight, phase flags and brightness. No state is shared between
 * calls.
 */
package unnamed;

import androidx.compose.ui.graphics.Color;

/**
 * Utility functions for color contrast and perceptual mixing.
 */
public abstract class ColorContrastUtils {
    /**
     * WCAG relative luminance contrast ratio between two ARGB colors.
     *
     * @param foregroundColor Color.
     * @param backgroundColor Color.
     * @return Float value.
     */
    public static float contrastRatio(long foregroundColor, long backgroundColor) {
        float foregroundLuminance = ColorKt.luminance_8_81llA(foregroundColor);
        float backgroundLuminance = ColorKt.luminance_8_81llA(backgroundColor);
        float brighter = Math.max(foregroundLuminance, backgroundLuminance);
        float darker = Math.min(foregroundLuminance, backgroundLuminance);
        // Adding 0.05 to both luminances keeps a black color from dividing by zero and bounds the
        // result between 1 for equal colors and 21 for white on black (1.05 / 0.05).
        return (brighter + 0.05F) / (darker + 0.05F);
    }

    /**
     * Nudge color toward white or black to meet a minimum contrast ratio.
     *
     * @param foregroundColor      Color.
     * @param backgroundColor      Color.
     * @param minimumContrastRatio Float value.
     * @return Color.
     */
    public static long ensureContrast(long foregroundColor, long backgroundColor, float minimumContrastRatio) {
        if (contrastRatio(foregroundColor, backgroundColor) >= minimumContrastRatio) {
            return foregroundColor;
        }
        // Whichever of white or black already contrasts more with the background becomes the
        // target, so the search heads toward the end with more room.
        long targetColor = contrastRatio(ColorKt.white(), backgroundColor) >= contrastRatio(ColorKt.black(), backgroundColor) ? ColorKt.white() : ColorKt.black();
        float stepAlpha = 0.3F;
        long solvedColor = foregroundColor;
        // Each pass lerps from the current result, so moves compound and only ever head toward the
        // target; on repeated misses the step goes 0.3, 0.15, 0.075, 0.0375, and the loop ends
        // once it falls under 0.02.
        while (stepAlpha >= 0.02F) {
            solvedColor = ColorKt.lerp_jxsXWHM(solvedColor, targetColor, stepAlpha);
            if (contrastRatio(solvedColor, backgroundColor) >= minimumContrastRatio) {
                stepAlpha = stepAlpha / 3.0F;
                // Stop once the ratio is met without a 2% margin
                if (!(contrastRatio(solvedColor, backgroundColor) >= minimumContrastRatio * 1.02F)) {
                    break;
                }
            } else {
                stepAlpha = stepAlpha / 2.0F;
            }
        }
        if (contrastRatio(solvedColor, backgroundColor) >= minimumContrastRatio) {
            return solvedColor;
        }
        return targetColor;
    }

    /**
     * Linearly interpolates between two floats, clamping {@code t} to [0,1].
     */
    public static float lerpFloat(float start, float end, float t) {
        float clampedT = MathUtils.clamp(t, 0.0F, 1.0F);
        float span = end - start;
        return start + clampedT * span;
    }

    /**
     * Computes the circadian lighting state for the given hour of day.
     */
    public static CircadianLightState computeTimeOfDayTint(float hours) {
        // Wraps any hour into a 0..1 day fraction, negatives included: -3 becomes (-3 % 24 + 24) %
        // 24 = 21, then 21 / 24 = 0.875.
        float dayProxyProgress = ((hours % 24.0F) + 24.0F) % 24.0F / 24.0F;
        float solarElevationProxy = (float) Math.cos(((hours - 12.0F) / 12.0F) * (float) Math.PI);
        float clampedSolarElevation = MathUtils.clamp(solarElevationProxy, -1.0F, 1.0F);
        float daylightProgress = smoothstep(-0.18F, 0.18F, clampedSolarElevation);

        float solarEvening = smoothstep(0.0F, 1.0F, MathUtils.clamp(-clampedSolarElevation, 0.0F, 1.0F));
        float eveningGlow = 1.0F - solarEvening;
        float nightAnchor = 2600.0F;
        // When solarEvening reaches 1, eveningGlow is 0 and lerp(2600, 2000, 1) gives the deepest
        // night value of 2000 K.
        float eveningTemperatureKelvin = lerpFloat(nightAnchor, 2000.0F, 1.0F - (float) Math.pow(eveningGlow, 2.200000047683716));

        float solarMorning = smoothstep(0.0F, 1.0F, MathUtils.clamp(clampedSolarElevation, 0.0F, 1.0F));
        float morningGlow = (float) Math.pow(solarMorning, 0.7200000286102295);
        float morningTemperatureKelvin = lerpFloat(nightAnchor, 5600.0F, morningGlow);
        float baseTemperatureKelvin = lerpFloat(eveningTemperatureKelvin, morningTemperatureKelvin, daylightProgress);

        // The mix ramps from 0 to 1 over hours 16 to 20, holds 1 above 20 and below 2, ramps back
        // to 0 over hours 2 to 6, and is 0 otherwise; 18 and 4 both give 0.5. It tests raw hours,
        // not the wrapped fraction.
        float sunsetMix = MathUtils.clamp(hours >= 16.0F && hours <= 20.0F ? (hours - 16.0F) / 4.0F : (hours > 20.0F) || (hours < 2.0F) ? 1.0F : (2.0F <= hours && hours <= 6.0F) ? 1.0F - (hours - 2.0F) / 4.0F : 0.0F, 0.0F, 1.0F);
        float eveningShiftedKelvin = baseTemperatureKelvin;
        // Only temperatures above 3200 K are pulled toward 3200 K: base 5000 with mix 0.5 gives
        // intensity 1 - 0.06 = 0.94, then 5000 - 0.94 * 1800 * 0.5 = 4154 K.
        if (!(sunsetMix <= 0.0F) && !(baseTemperatureKelvin <= 3200.0F)) {
            float coolingNeutralization = sunsetMix * 0.12F;
            float coolingIntensity = 1.0F - coolingNeutralization;
            eveningShiftedKelvin = baseTemperatureKelvin - (coolingIntensity * ((baseTemperatureKelvin - 3200.0F) * sunsetMix));
        }
        int finalTemperatureKelvin = MathUtils.clampInt(CircadianPhaseLabels.roundToInt(eveningShiftedKelvin), 1800, 6800);

        float whiteBalanceTemperatureKelvin = (float) MathUtils.clampInt(finalTemperatureKelvin, 1800, 8000);
        float temperatureRatio = whiteBalanceTemperatureKelvin / 6500.0F;
        double gammaPower = 0.7721999883651733;
        // The temperature relative to 6500 K is raised to about 0.772 and clamped to 0.15..1.05,
        // so 6500 K yields a gain of 1.
        float redGain = MathUtils.clamp((float) Math.pow(temperatureRatio, gammaPower), 0.15F, 1.05F);
        float redGainMin = 0.15F;
        float redGainMax = 1.05F;

        float mappedSolarElevation = (clampedSolarElevation + 1.0F) / 2.0F;
        float solarNightWeight = mappedSolarElevation - 0.55F;
        float newColorTempRatio = MathUtils.clampInt(finalTemperatureKelvin, 1800, 8000) / 6500.0F;
        float temperatureGamma = (float) Math.pow(newColorTempRatio, gammaPower);
        float temperatureFactor = MathUtils.clamp(temperatureGamma, redGainMin, redGainMax);
        // The weight turns positive once mapped elevation passes 0.55 and is scaled by the
        // temperature factor times 2.2; at noon with 5600 K, 0.45 * 0.891 * 2.2 is about 0.88.
        float nightWeight = MathUtils.clamp(solarNightWeight * temperatureFactor * 2.2F, -1.0F, 1.0F);

        boolean isNightPhase = dayProxyProgress >= 0.78F || dayProxyProgress < 0.26F;
        boolean isSolarNight = dayProxyProgress < 0.26F || dayProxyProgress >= 0.78F || (dayProxyProgress >= 0.73999995F && clampedSolarElevation < 0.25F);
        float dayHour = dayProxyProgress * 24.0F;
        float finalBrightness;
        // Brightness is 1 from hour 7 to 19 and 0.62 before 5 or after 22, with linear ramps
        // between: hour 6 gives lerp(0.62, 1, 0.5) = 0.81, and hour 20.5 also gives 0.81.
        if (dayHour >= 7.0F && dayHour <= 19.0F) {
            finalBrightness = 1.0F;
        } else if (!(dayHour < 5.0F) && !(dayHour > 22.0F)) {
            if (5.0F <= dayHour && dayHour <= 7.0F) {
                finalBrightness = lerpFloat(0.62F, 1.0F, (dayHour - 5.0F) / 2.0F);
            } else {
                finalBrightness = lerpFloat(1.0F, 0.62F, (dayHour - 19.0F) / 3.0F);
            }
        } else {
            finalBrightness = 0.62F;
        }
        float value = MathUtils.clamp(finalBrightness, 0.42F, 1.0F);

        return new CircadianLightState(hours, dayProxyProgress, clampedSolarElevation, finalTemperatureKelvin, redGain, nightWeight, isNightPhase, isSolarNight, value);
    }

    /**
     * Matches GLSL smoothstep behavior with safety for equal edges.
     */
    public static float smoothstep(float edge0, float edge1, float x) {
        // Equal or reversed edges become a hard step at edge0 instead of a division by zero.
        if (edge1 <= edge0) {
            return x < edge0 ? 0.0F : 1.0F;
        }
        float normalized = MathUtils.clamp((x - edge0) / (edge1 - edge0), 0.0F, 1.0F);
        return MathOps.polynomialStep(normalized, 2.0F, 3.0F, normalized * normalized);
    }
}
