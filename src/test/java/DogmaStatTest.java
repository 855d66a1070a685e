/*
 * Opens the calculator once per test by calling DogmaStat.main, then finds its window, the
 * DogmaStat inside it and that DogmaStat's ClassPanel. Each test drives the starting-class box and
 * the level spinners on the event thread. It then checks the stats text and the per-tier totals.
 * close disposes the window so the next test's lookup skips it.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.lang.reflect.InvocationTargetException;

import javax.swing.JFrame;
import javax.swing.JSpinner;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * One test a job, each through the calculator that DogmaStat.main puts in its window. Expected
 * numbers are worked out by hand from the base and gain tables in computeStats. Needs a display.
 */
public class DogmaStatTest {
    JFrame frame;
    DogmaStat gui;
    DogmaStat.ClassPanel classes;

    @Before
    public void start() throws Throwable {
        DogmaStat.main(new String[0]);
        onEdt(() -> {
            for (Frame f : Frame.getFrames()) {
                // Frames disposed by earlier tests stay in getFrames but are no longer
                // displayable, so this keeps only the live window.
                if (f.isDisplayable()) frame = (JFrame) f;
            }
            gui = (DogmaStat) frame.getContentPane().getComponent(0);
            for (Component c : gui.getContentPane().getComponents()) {
                if (c instanceof DogmaStat.ClassPanel) classes = (DogmaStat.ClassPanel) c;
            }
        });
    }

    @After
    public void close() throws Throwable {
        onEdt(() -> frame.dispose());
    }

    /** Runs r on the event thread, rethrowing what it throws, so a failed assertion fails. */
    static void onEdt(Runnable r) throws Throwable {
        try {
            SwingUtilities.invokeAndWait(r);
        } catch (InvocationTargetException e) {
            // Unwrapping the cause lets an AssertionError reach JUnit directly rather than wrapped
            // in InvocationTargetException.
            throw e.getCause();
        }
    }

    /** The keyboard's up or down arrow on a spinner. */
    static void step(JSpinner spinner, String action) {
        // Calling the spinner's own "increment" or "decrement" action applies its model bounds,
        // unlike setValue, and needs no keyboard focus.
        spinner.getActionMap().get(action).actionPerformed(new ActionEvent(spinner, 0, action));
    }

    @Test
    public void startOpensTheCalculatorInAWindow() throws Throwable {
        onEdt(() -> {
            assertTrue(frame.isVisible());
            assertEquals("Stats will appear here", gui.textArea.getText());
        });
    }

    @Test
    public void choosingAStartingClassShowsItsBaseStats() throws Throwable {
        onEdt(() -> {
            // Index 3 is Mage; index 0 is the placeholder, whose stats all read zero.
            gui.stBox.setSelectedIndex(3);
            assertTrue(gui.textArea.getText().startsWith("HP: 410\nStamina: 540\nStrength: 60\n"
                    + "Magic: 80\nDefense: 60\nMagic Defense: 80\n\nStarting Class:\nMage\n"));
            gui.stBox.setSelectedIndex(0);
            assertTrue(gui.textArea.getText().startsWith("HP: 0\nStamina: 0\nStrength: 0\n"
                    + "Magic: 0\nDefense: 0\nMagic Defense: 0\n\nStarting Class:\n--Choose Class--\n"));
        });
    }

    @Test
    public void levelsInEveryTierAddTheirGains() throws Throwable {
        onEdt(() -> {
            gui.stBox.setSelectedIndex(2);
            gui.fi1.setValue(2);
            gui.mg1.setValue(3);
            gui.wa2.setValue(10);
            gui.so2.setValue(5);
            gui.ma3.setValue(1);
            gui.as3.setValue(4);
            // Assassin is listed before Magick Archer although ma3 was set first, so each tier
            // lists classes in a fixed order rather than the order they were set.
            assertEquals("HP: 1066\nStamina: 885\nStrength: 157\nMagic: 132\nDefense: 124\n"
                    + "Magic Defense: 120\n\nStarting Class:\nStrider\n\n"
                    + "levels 2 - 10:\n2 Fighter\n3 Mage\n\n"
                    + "levels 11 - 100:\n10 Warrior\n5 Sorceror\n\n"
                    + "levels 101 - 200:\n4 Assassin\n1 Magick Archer", gui.textArea.getText());
            // Each total is the tier's sum over its cap: 2+3 of 9, 10+5 of 90, 4+1 of 100.
            assertEquals("5 / 9", classes.total1.getText());
            assertEquals("15 / 90", classes.total2.getText());
            assertEquals("5 / 100", classes.total3.getText());
        });
    }

    @Test
    public void tierSumsMayPassTheirCapButSpinnersStopAtTheirBounds() throws Throwable {
        onEdt(() -> {
            gui.fi1.setValue(9);
            gui.st1.setValue(9);
            // The sum 9+9 is shown unclamped, even though it passes the cap of 9.
            assertEquals("18 / 9", classes.total1.getText());
            int[] bounds = {9, 90, 100};
            JSpinner[] spinners = {gui.fi1, gui.fi2, gui.fi3};
            for (int i = 0; i < 3; i++) {
                // One below the bound, the first step reaches it and the second leaves it
                // unchanged.
                spinners[i].setValue(bounds[i] - 1);
                step(spinners[i], "increment");
                step(spinners[i], "increment");
                assertEquals(bounds[i], spinners[i].getValue());
            }
            step(gui.mg1, "decrement");
            // mg1 starts at 0 in a fresh window, so stepping down stays at the lower bound.
            assertEquals(0, gui.mg1.getValue());
        });
    }
}
