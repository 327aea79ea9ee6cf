/*
 * Runs under Robolectric, which supplies the application given to the chart's constructor, and
 * checks two things: four samples give the path values 100, 120, 100, 100, and the path list never
 * grows past viewWidth / pointSpacing entries.
 */
package com.talvinex.bumanman.custom;

import static org.junit.Assert.assertEquals;

import org.robolectric.RuntimeEnvironment;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HeartRateChartTest {
    @Test
    public void samplesStepTheLineAndKeepOnlyAScreenWidth() {
        HeartRateChart chart = new HeartRateChart(RuntimeEnvironment.getApplication());
        chart.addSample(70, 100);
        chart.addSample(80, 100);
        chart.addSample(75, 100);
        chart.addSample(75, 100);
        assertEquals("[100.0, 120.0, 100.0, 100.0]", chart.getLinkedPathList().toString());
        // The cap comes from the chart's own fields, truncated to int, so the check holds for any
        // width or spacing; five extra samples push the list past it.
        int max = (int) (chart.viewWidth / chart.pointSpacing);
        for (int i = 0; i < max + 5; i++) chart.addSample(i, 0);
        assertEquals(max, chart.getLinkedPathList().size());
    }
}
