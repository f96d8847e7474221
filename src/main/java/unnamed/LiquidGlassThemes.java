/*
 * Defines fixed colour palettes and blends between them by colour temperature. Each ColorPalette
 * bundles a gradient, a dark flag, a temperature, an intensity, accent colours, a motif with its
 * glow and accent from MotifResolver, and a shadow colour with alpha. The palettes are grouped
 * into two sorted lists. lerpTheme takes one such list and finds the pair of palettes around a
 * requested temperature. It blends the numeric and colour parts by the position between them and
 * takes the discrete parts from the nearer side.
 */
package unnamed;

import androidx.compose.ui.graphics.Color;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import kotlin.collections.IntIterator;
import kotlin.ranges.IntRange;

public abstract class LiquidGlassThemes {

    /**
     * These constants are built from the same literals the palettes use but are not referenced by
     * them, so editing primary does not change defaultTheme's first colour or the second colour of
     * oceanTheme and lavenderMistTheme; midnight likewise matches the first stop of gradientStops
     * only by value.
     */
    public static final long primary = ColorKt.Color(4285424626L);
    public static final long darkError = ColorKt.Color(4292905610L);
    public static final long midnight = ColorKt.Color(4278848273L);
    public static final long dusk = ColorKt.Color(4279374619L);
    public static final long darkOutline = ColorKt.Color(4281216829L);
    public static final long mist = ColorKt.Color(4293453808L);
    public static final long sand = ColorKt.Color(4288980150L);
    public static final long steel = ColorKt.Color(4285164156L);
    public static final long secondary = ColorKt.Color(4285504118L);
    public static final long lightError = ColorKt.Color(4290807173L);
    public static final long cream = ColorKt.Color(4294440174L);
    public static final long blossom = ColorKt.Color(4294966518L);
    public static final long lightOutline = ColorKt.Color(4292662726L);
    public static final long forestDeep = ColorKt.Color(4281546799L);
    public static final long slate = ColorKt.Color(4284571479L);
    public static final long lavender = ColorKt.Color(4287729284L);
    public static final long peach = ColorKt.Color(4293450953L);

    /**
     * Declared before defaultTheme because static fields initialise in textual order; placed below
     * it, defaultTheme would receive a null list. defaultTheme holds this same list object as its
     * gradient.
     */
    public static final List<GradientStop> gradientStops = MathUtils.listOf(new GradientStop[]{
                new GradientStop(ColorKt.Color(4278848273L), 0.0f),
                new GradientStop(ColorKt.Color(4279243034L), 0.55f),
                new GradientStop(ColorKt.Color(4278782480L), 1.0f)
        });

    /**
     * Argument order matches the rebuild in lerpTheme: name, stops, dark flag, temperature,
     * intensity, colours, motif, glow, accent, shadow colour and shadow alpha.
     */
    public static final ColorPalette defaultTheme = new ColorPalette(
            "Liquid Glass",
            gradientStops,
            true,
            2400,
            0.11f,
            MathUtils.listOf(new Color[]{
                    ColorKt.boxed(ColorKt.Color(4285424626L)),
                    ColorKt.boxed(ColorKt.Color(4282281896L)),
                    ColorKt.boxed(ColorKt.Color(4286171112L)),
            }),
            Motif.STARS,
            MotifResolver.starsGlow,
            MotifResolver.starsAccent,
            ColorKt.Color(2315585034L),
            0.09f
    );

    /**
     * Private palettes are read only through the two sorted lists below. Its temperature 4200 sits
     * between sunsetTheme's 2700 and oceanTheme's 5600, which is where it must land for
     * lerpTheme's pair search once sortedThemes is built.
     */
    private static final ColorPalette forestTheme = new ColorPalette(
            "Liquid Glass · Утро",
            MathUtils.listOf(new GradientStop[]{
                    new GradientStop(ColorKt.Color(4278782735L), 0.0f),
                    new GradientStop(ColorKt.Color(4279112986L), 0.55f),
                    new GradientStop(ColorKt.Color(4278716941L), 1.0f)
            }),
            true,
            4200,
            0.39f,
            MathUtils.listOf(new Color[]{
                    ColorKt.boxed(ColorKt.Color(4285507744L)),
                    ColorKt.boxed(ColorKt.Color(4286171112L)),
                    ColorKt.boxed(ColorKt.Color(4288327790L)),
            }),
            Motif.MAPLE,
            MotifResolver.mapleGlow,
            MotifResolver.mapleAccent,
            ColorKt.Color(2315651340L),
            0.11f
    );

    private static final ColorPalette oceanTheme = new ColorPalette(
            "Liquid Glass · День",
            MathUtils.listOf(new GradientStop[]{
                    new GradientStop(ColorKt.Color(4278913040L), 0.0f),
                    new GradientStop(ColorKt.Color(4279635995L), 0.55f),
                    new GradientStop(ColorKt.Color(4278847502L), 1.0f)
            }),
            true,
            5600,
            0.72f,
            MathUtils.listOf(new Color[]{
                    ColorKt.boxed(ColorKt.Color(4293238975L)),
                    ColorKt.boxed(ColorKt.Color(4285424626L)),
                    ColorKt.boxed(ColorKt.Color(4294166230L)),
            }),
            Motif.SAKURA,
            MotifResolver.sakuraGlow,
            MotifResolver.sakuraAccent,
            ColorKt.Color(2315912720L),
            0.13f
    );

    private static final ColorPalette sunsetTheme = new ColorPalette(
            "Liquid Glass · Вечер",
            MathUtils.listOf(new GradientStop[]{
                    new GradientStop(ColorKt.Color(4278978569L), 0.0f),
                    new GradientStop(ColorKt.Color(4279701518L), 0.55f),
                    new GradientStop(ColorKt.Color(4278847240L), 1.0f)
            }),
            true,
            2700,
            0.16f,
            MathUtils.listOf(new Color[]{
                    ColorKt.boxed(ColorKt.Color(4290017610L)),
                    ColorKt.boxed(ColorKt.Color(4286210370L)),
                    ColorKt.boxed(ColorKt.Color(4292454783L)),
            }),
            Motif.FIREFLY,
            MotifResolver.fireflyGlow,
            MotifResolver.fireflyAccent,
            ColorKt.Color(2315977991L),
            0.1f
    );

    /**
     * The two light palettes, with the dark flag false, are this one and peachSilkTheme; both
     * place the middle gradient stop at 0.5, whereas the dark palettes use 0.55.
     */
    private static final ColorPalette morningLeavesTheme = new ColorPalette(
            "Утренняя Листва",
            MathUtils.listOf(new GradientStop[]{
                    new GradientStop(ColorKt.Color(4294177514L), 0.0f),
                    new GradientStop(ColorKt.Color(4293324510L), 0.5f),
                    new GradientStop(ColorKt.Color(4293913567L), 1.0f)
            }),
            false,
            4400,
            0.43f,
            MathUtils.listOf(new Color[]{
                    ColorKt.boxed(ColorKt.Color(4290234800L)),
                    ColorKt.boxed(ColorKt.Color(4292469710L)),
                    ColorKt.boxed(ColorKt.Color(4293451728L))
            }),
            Motif.MAPLE,
            MotifResolver.mapleGlow,
            MotifResolver.mapleAccent,
            ColorKt.Color(709510198),
            0.16f
    );

    /**
     * Public along with defaultTheme and lavenderMistTheme, so it can be used directly as well as
     * through featuredThemes.
     */
    public static final ColorPalette peachSilkTheme = new ColorPalette(
            "Персиковый Шёлк",
            MathUtils.listOf(new GradientStop[]{
                    new GradientStop(ColorKt.Color(4294702055L), 0.0f),
                    new GradientStop(ColorKt.Color(4294370524L), 0.5f),
                    new GradientStop(ColorKt.Color(4294241245L), 1.0f)
            }),
            false,
            5300,
            0.64f,
            MathUtils.listOf(new Color[]{
                    ColorKt.boxed(ColorKt.Color(4293970623L)),
                    ColorKt.boxed(ColorKt.Color(4292919224L)),
                    ColorKt.boxed(ColorKt.Color(4294306008L))
            }),
            Motif.SAKURA,
            MotifResolver.sakuraGlow,
            MotifResolver.sakuraAccent,
            ColorKt.Color(777669180),
            0.18f
    );

    public static final ColorPalette lavenderMistTheme = new ColorPalette(
            "Лавандовая Дымка",
            MathUtils.listOf(new GradientStop[]{
                    new GradientStop(ColorKt.Color(4279768863L), 0.0f),
                    new GradientStop(ColorKt.Color(4280229160L), 0.55f),
                    new GradientStop(ColorKt.Color(4279571484L), 1.0f)
            }),
            true,
            2100,
            0.07f,
            MathUtils.listOf(new Color[]{
                    ColorKt.boxed(ColorKt.Color(4287664296L)),
                    ColorKt.boxed(ColorKt.Color(4285424626L)),
                    ColorKt.boxed(ColorKt.Color(4291348696L))
            }),
            Motif.SNOW,
            MotifResolver.snowGlow,
            MotifResolver.snowAccent,
            ColorKt.Color(2316176404L),
            0.08f
    );

    private static final ColorPalette eveningFogTheme = new ColorPalette(
            "Вечерний Туман",
            MathUtils.listOf(new GradientStop[]{
                    new GradientStop(ColorKt.Color(4281083424L), 0.0f),
                    new GradientStop(ColorKt.Color(4281740324L), 0.55f),
                    new GradientStop(ColorKt.Color(4280688923L), 1.0f)
            }),
            true,
            2500,
            0.13f,
            MathUtils.listOf(new Color[]{
                    ColorKt.boxed(ColorKt.Color(4287323722L)),
                    ColorKt.boxed(ColorKt.Color(4286210370L)),
                    ColorKt.boxed(ColorKt.Color(4292454783L))
            }),
            Motif.FIREFLY,
            MotifResolver.fireflyGlow,
            MotifResolver.fireflyAccent,
            ColorKt.Color(2316963592L),
            0.09f
    );

    /**
     * lerpTheme clamps against the first and last entries and scans neighbouring pairs, so any
     * list passed to it must ascend by temperature. This order comes from the comparator, not from
     * how the list is written.
     */
    public static final List<ColorPalette> sortedThemes = ListUtils.sortedWith(
            MathUtils.listOf(new ColorPalette[]{defaultTheme, sunsetTheme, forestTheme, oceanTheme}),
            new PaletteComparator((byte) 2)
    );

    /**
     * As written, the temperatures are 2100, 2500, 4400 and 5300. The dark flag changes between
     * eveningFogTheme (2500, dark) and morningLeavesTheme (4400, light). With those two adjacent,
     * any temperature from 3450 up takes the light flag.
     */
    public static final List<ColorPalette> featuredThemes = ListUtils.sortedWith(
            MathUtils.listOf(new ColorPalette[]{lavenderMistTheme, eveningFogTheme, morningLeavesTheme, peachSilkTheme}),
            new PaletteComparator((byte) 3)
    );

    /**
     * Blends the two palettes whose temperatures bracket the given value. An empty list gives
     * defaultTheme, and a single entry is returned unchanged.
     */
    public static final ColorPalette lerpTheme(int colorTemperature, List<ColorPalette> themes) {
        // Returns the shared defaultTheme object itself, whatever list was passed.
        if (themes.isEmpty()) return defaultTheme;
        // This palette keeps its own temperature rather than the requested one, unlike the blended
        // result at the end.
        if (themes.size() == 1) return ListUtils.first(themes);

        // Inputs below the first or above the last temperature are pinned to those ends before the
        // pair search.
        float temperature = MathUtils.clamp((float) colorTemperature, (float) ListUtils.first(themes).colorTemperature, (float) ListUtils.last(themes).colorTemperature);

        // Find the neighbouring pair of palettes that encloses the clamped value
        ColorPalette start = ListUtils.first(themes);
        // For an ascending list the clamp guarantees that some pair matches, so these first and
        // last defaults matter only for a list that is out of order.
        ColorPalette end = ListUtils.last(themes);
        for (int i = 0; i < themes.size() - 1; i++) {
            // Both bounds are inclusive and the loop stops at the first hit, so a value equal to
            // an inner temperature takes the lower pair. In 2400, 2700, 4200, 5600 the value 2700
            // selects (2400, 2700) with fraction 1.
            if (temperature >= themes.get(i).colorTemperature
                    && temperature <= themes.get(i + 1).colorTemperature) {
                start = themes.get(i);
                end = themes.get(i + 1);
                break;
            }
        }

        // Equal temperatures would divide by zero in the fraction below.
        if (start == end || start.colorTemperature == end.colorTemperature) return start;

        // For example, between 2700 and 4200 a temperature of 3000 gives 300 / 1500 = 0.2.
        float fraction = MathUtils.clamp(
                (temperature - (float) start.colorTemperature) / (float) (end.colorTemperature - start.colorTemperature),
                0.0f, 1.0f
        );

        // Discrete fields snap to one side: below 0.5 they come from start, and from 0.5 up they
        // come from end. Between 2700 and 4200, 3450 gives exactly 750 / 1500 = 0.5 and so already
        // takes end's name.
        String name = (fraction < 0.5f) ? start.name : end.name;
        boolean dark = (fraction < 0.5f) ? start.dark : end.dark;

        // Lerp gradient stops
        List<GradientStop> startStops = start.gradientStops;
        List<GradientStop> endStops = end.gradientStops;
        List<GradientStop> stops;
        // If either side has no stops, the other palette's list object is reused as it is, with no
        // blending.
        if (startStops.isEmpty()) {
            stops = endStops;
        } else if (endStops.isEmpty()) {
            stops = startStops;
        } else {
            // The range covers the longer list and the shorter one repeats its last stop. Three
            // stops against two pair index 2 with the second list's stop at index 1.
            IntRange indices = MathUtils.until(0, Math.max(startStops.size(), endStops.size()));
            ArrayList<GradientStop> lerped = new ArrayList<>(CollectionUtils.sizeOrDefault(indices, 10));
            Iterator iterator = indices.iterator();
            while (iterator.hasNext()) {
                int i = ((IntIterator) iterator).nextInt();
                GradientStop s = i < startStops.size() ? startStops.get(i) : ListUtils.last(startStops);
                GradientStop e = i < endStops.size() ? endStops.get(i) : ListUtils.last(endStops);
                // Colour uses the same fraction as every other blended field; the stop position
                // comes from FloatOps.interpolate given both positions and the fraction.
                long color = ColorKt.lerp_jxsXWHM(s.color, e.color, fraction);
                float pos = FloatOps.interpolate(e.position, s.position, fraction, s.position);
                lerped.add(new GradientStop(color, pos));
            }
            stops = lerped;
        }

        // Linear blend: from 0.16 at 2700 to 0.39 at 4200, fraction 0.2 gives 0.16 + 0.23 × 0.2 =
        // 0.206.
        float intensity = start.intensity + (end.intensity - start.intensity) * MathUtils.clamp(fraction, 0.0f, 1.0f);

        List<Color> colors;
        // Accent colours follow the same rules as the stops: an empty side reuses the other list,
        // and otherwise the shorter list repeats its last colour. Each Color is unboxed for the
        // blend and boxed again for the new list.
        if (start.colors.isEmpty()) {
            colors = end.colors;
        } else if (end.colors.isEmpty()) {
            colors = start.colors;
        } else {
            IntRange indices = MathUtils.until(0, Math.max(start.colors.size(), end.colors.size()));
            ArrayList<Color> lerped = new ArrayList<>(CollectionUtils.sizeOrDefault(indices, 10));
            Iterator iterator = indices.iterator();
            while (iterator.hasNext()) {
                int i = ((IntIterator) iterator).nextInt();
                lerped.add(ColorKt.boxed(ColorKt.lerp_jxsXWHM(
                        i < start.colors.size() ? ColorKt.unboxed(start.colors.get(i)) : ColorKt.unboxed(ListUtils.last(start.colors)),
                        i < end.colors.size() ? ColorKt.unboxed(end.colors.get(i)) : ColorKt.unboxed(ListUtils.last(end.colors)),
                        fraction
                )));
            }
            colors = lerped;
        }

        // Motif, glow and accent switch at the same 0.5 threshold as name and dark, so a blended
        // palette never pairs one palette's motif with another's glow or accent.
        Motif motif = (fraction < 0.5f) ? start.motif : end.motif;
        long glow = (fraction < 0.5f) ? start.glowColor : end.glowColor;
        long accent = (fraction < 0.5f) ? start.accentColor : end.accentColor;
        // Shadow colour and alpha blend smoothly instead of snapping; alpha going from 0.1 to 0.11
        // at fraction 0.2 gives 0.102.
        long shadow = ColorKt.lerp_jxsXWHM(start.shadowColor, end.shadowColor, MathUtils.clamp(fraction, 0.0f, 1.0f));
        float shadowAlpha = start.shadowAlpha + (end.shadowAlpha - start.shadowAlpha) * MathUtils.clamp(fraction, 0.0f, 1.0f);

        // The result carries the requested temperature, not the clamped one.
        return new ColorPalette(name, stops, dark, colorTemperature, intensity, colors, motif, glow, accent, shadow, shadowAlpha);
    }
}
