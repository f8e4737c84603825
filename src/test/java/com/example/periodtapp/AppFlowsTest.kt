/*
 * End-to-end tests under Robolectric that drive MainActivity through the real screens. Nodes are
 * matched by visible text and by DayCell's content descriptions. The selected day is written
 * straight into the activity's globalSelectedDate, and periods are either recorded through the
 * editor or inserted into the database with seed. Loads and saves finish asynchronously, so each
 * wait polls the semantics tree for up to ten seconds. All dates fall in 2026, which fixes the
 * weekday names in the expected strings.
 */
package com.example.periodtapp

import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.SemanticsNodeInteraction
import androidx.compose.ui.test.assertContentDescriptionEquals
import androidx.compose.ui.test.assertIsNotSelected
import androidx.compose.ui.test.assertIsSelected
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performScrollToNode
import com.example.periodtapp.db.CyclesEntity
import com.example.periodtapp.ui.screens.pretty
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit
import java.util.Locale
import kotlinx.coroutines.runBlocking
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The jobs as a user runs them, through MainActivity's screens. */
@RunWith(RobolectricTestRunner::class)
class AppFlowsTest {
    /**
     * The rule launches MainActivity; composeRule.activity then reaches the app's own state and
     * database.
     */
    @get:Rule val composeRule = createAndroidComposeRule<MainActivity>()

    private fun day(month: Int, day: Int) = LocalDate.of(2026, month, day)

    /** What the Home strip does a day at a time. */
    private fun chooseOnHome(date: LocalDate) {
        // The write runs on the idle UI thread so composition sees it; the wait then confirms Home
        // shows the new date as its title.
        composeRule.runOnIdle { composeRule.activity.globalSelectedDate.value = date }
        waitFor(date.pretty())
    }

    private fun waitFor(text: String) = waitFor(hasText(text))

    /**
     * Passes once at least one matching node exists and throws after 10 seconds, so a screen that
     * never appears fails instead of hanging.
     */
    private fun waitFor(matcher: SemanticsMatcher) = composeRule.waitUntil(10_000) {
        composeRule.onAllNodes(matcher).fetchSemanticsNodes().isNotEmpty()
    }

    private fun click(text: String) = composeRule.onNodeWithText(text).performScrollTo().performClick()

    /**
     * The substring match on the ISO date finds the DayCell whose description starts with it,
     * whatever marks follow.
     */
    private fun cell(date: LocalDate): SemanticsNodeInteraction =
        composeRule.onNodeWithContentDescription(date.toString(), substring = true)

    private fun assertCell(date: LocalDate, description: String) =
        cell(date).assertContentDescriptionEquals(description)

    /** A day in the editor's range picker. */
    private fun pick(date: LocalDate) {
        // The picker labels days in this US pattern, which differs from pretty(), e.g. "Monday,
        // November 30, 2026". Its list is scrolled to the day before the click.
        val label = date.format(DateTimeFormatter.ofPattern("EEEE, MMMM d, yyyy", Locale.US))
        composeRule.onNode(hasScrollToIndexAction()).performScrollToNode(hasText(label, substring = true))
        composeRule.onNodeWithText(label, substring = true).performClick()
    }

    private fun save() {
        composeRule.onNodeWithText("Save").performClick()
        // The Save button disappearing shows that the editor has closed.
        composeRule.waitUntil(10_000) { composeRule.onAllNodesWithText("Save").fetchSemanticsNodes().isEmpty() }
    }

    private fun seed(vararg cycles: CyclesEntity) = runBlocking {
        // Rows go straight in through the DAO, skipping the editor; runBlocking makes sure they
        // exist before the test goes on.
        val dao = (composeRule.activity.application as PeriodtApplication).database.periodtDao()
        cycles.forEach { dao.insertCycle(it) }
    }

    /**
     * Record opens with the chosen day as the start and no end, so one pick sets the end: Nov 2–6
     * and Nov 30–Dec 4, five days each.
     */
    @Test fun recordsAndEditsPeriodsWithCycleFigures() {
        chooseOnHome(day(11, 2))
        click("Record period")
        pick(day(11, 6))
        save()
        chooseOnHome(day(11, 30))
        click("Record period")
        pick(day(12, 4))
        save()

        // Nov 30 counts as day 1, so Dec 5 is cycle day 6. The two starts are 28 days apart, and
        // Nov 30 + 28 gives the Dec 28 prediction.
        chooseOnHome(day(12, 5))
        waitFor("Cycle day 6")
        composeRule.onNodeWithText("Cycle length: 28 days").assertExists()
        composeRule.onNodeWithText("Period length: 5 days").assertExists()
        composeRule.onNodeWithText("Next period: ${day(12, 28).pretty()}").assertExists()

        // Nov 3 lies inside the first period, so the button reads Edit. Picking Nov 2 then Nov 4
        // makes the period Nov 2–4. Its start is unchanged, so the cycle length stays 28 and Nov 3
        // is day 2.
        chooseOnHome(day(11, 3))
        click("Edit period")
        pick(day(11, 2))
        pick(day(11, 4))
        save()
        waitFor("Period length: 3 days")
        composeRule.onNodeWithText("Cycle day 2").assertExists()
        composeRule.onNodeWithText("Cycle length: 28 days").assertExists()
    }

    /**
     * The seeded period makes Nov 3 a period day. One choice is picked in each section, then the
     * screen is left and reopened to check that the choices were stored.
     */
    @Test fun logsADayAndShowsItWhenOpenedAgain() {
        seed(CyclesEntity(startDate = day(11, 2), endDate = day(11, 6), periodLength = 5))
        chooseOnHome(day(11, 3))
        click("Log symptoms")
        listOf("Creamy", "Tampon", "Cramps", "Headache", "Chocolate", "Yoga").forEach { click(it) }
        composeRule.onNodeWithContentDescription("Back").performClick()
        click("Log symptoms")
        waitFor(day(11, 3).pretty())
        // Waits until Yoga, the last choice clicked, shows as selected before checking the rest
        // directly.
        composeRule.waitUntil(10_000) { runCatching { composeRule.onNodeWithText("Yoga").assertIsSelected() }.isSuccess }
        listOf("Creamy", "Tampon", "Cramps", "Headache", "Chocolate").forEach {
            composeRule.onNodeWithText(it).assertIsSelected()
        }
        composeRule.onNodeWithText("Dry").assertIsNotSelected()
        // A second click takes Headache back; reopening checks it was removed while Cramps stays.
        click("Headache")
        composeRule.onNodeWithContentDescription("Back").performClick()
        click("Log symptoms")
        composeRule.waitUntil(10_000) { runCatching { composeRule.onNodeWithText("Cramps").assertIsSelected() }.isSuccess }
        composeRule.onNodeWithText("Headache").assertIsNotSelected()
        composeRule.onNodeWithContentDescription("Back").performClick()

        // Oct 1 comes before the seeded cycle, so this checks that a log on a day outside any
        // cycle is still saved and reloaded.
        chooseOnHome(day(10, 1))
        click("Log symptoms")
        click("Acne")
        composeRule.onNodeWithContentDescription("Back").performClick()
        click("Log symptoms")
        composeRule.waitUntil(10_000) { runCatching { composeRule.onNodeWithText("Acne").assertIsSelected() }.isSuccess }
    }

    @Test fun homeShowsTheChosenDayAndOpensItsScreens() {
        seed(CyclesEntity(startDate = day(11, 30), endDate = day(12, 4), periodLength = 5))
        chooseOnHome(day(12, 5))
        waitFor("Cycle day 6")
        // The today line depends on the real clock, so its text is computed: before Nov 30 there
        // is no cycle, otherwise the count of days since Nov 30 plus one.
        val today = LocalDate.now()
        val todayLine = if (today < day(11, 30)) "Today: no cycle recorded"
            else "Today: cycle day ${ChronoUnit.DAYS.between(day(11, 30), today) + 1}"
        composeRule.onNodeWithText(todayLine).assertExists()
        composeRule.onNodeWithText("Next period: ${day(12, 28).pretty()}").assertExists()
        // Dec 4 is the period's last day. Dec 5 follows it, so its only mark is selected.
        assertCell(day(12, 4), "2026-12-04 period")
        assertCell(day(12, 5), "2026-12-05 selected")

        cell(day(12, 2)).performClick()
        waitFor(day(12, 2).pretty())
        composeRule.onNodeWithText("Cycle day 3").assertExists()
        click("Log symptoms")
        waitFor("Symptoms")
        composeRule.onNodeWithText(day(12, 2).pretty()).assertExists()
        composeRule.onNodeWithContentDescription("Back").performClick()
        click("Edit period")
        // The editor opens on the period's start, Nov 30, not the tapped Dec 2, because
        // PeriodButton sends the start.
        waitFor(hasContentDescription("Start date: Monday, November 30, 2026", substring = true))
        composeRule.onNodeWithContentDescription("Back").performClick()
        click("Calendar")
        waitFor("December 2026")
        // The calendar opens on the month of the day chosen on Home, with that day still selected.
        assertCell(day(12, 2), "2026-12-02 period selected")
    }

    @Test fun calendarMarksDaysTurnsMonthsAndOpensTheChosenDay() {
        seed(CyclesEntity(startDate = day(11, 30), endDate = day(12, 4), periodLength = 5))
        chooseOnHome(day(12, 5))
        click("Calendar")
        waitFor("December 2026")
        assertCell(day(12, 1), "2026-12-01 period")
        // Dec 28 is Nov 30 plus the 28-day fallback cycle, so the prediction starts there and Dec
        // 27 carries no mark.
        assertCell(day(12, 28), "2026-12-28 predicted")
        assertCell(day(12, 27), "2026-12-27")
        assertCell(day(12, 5), "2026-12-05 selected")
        click("Previous")
        waitFor("November 2026")
        assertCell(day(11, 30), "2026-11-30 period")
        click("Next")
        waitFor("December 2026")

        cell(day(12, 20)).performClick()
        assertCell(day(12, 20), "2026-12-20 selected")
        click("Log symptoms")
        waitFor(day(12, 20).pretty())
        click("Sweet")
        composeRule.onNodeWithContentDescription("Back").performClick()
        waitFor(hasContentDescription("2026-12-20 logged"))
        cell(day(12, 20)).performClick()
        // Dec 20 is outside any period, so the button reads Record and the editor opens with Dec
        // 20 as the start and no end.
        click("Record period")
        waitFor(hasContentDescription("Start date: Sunday, December 20, 2026, End date: None"))
    }
}
