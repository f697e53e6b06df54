/*
 * Tests iFeedback_2's immediate and delayed feedback by the shape and content of the realised
 * text, not its exact wording. Each test gets a fresh instance from feedback(). That helper writes
 * a temporary config with the chosen support types and mistake allowance, rewrites the shared
 * properties file, and only then calls readProperties. Sentence counts, and whether the hint,
 * notes or answer appear, tell the support types apart.
 */
package iFeedback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

import org.junit.Test;

// Drives iFeedback_2 as the app does: settings in /sdcard/properties.txt, pointing at a config
// of the test's own and at the sample catalogue, lexicon and lesson list in sdcard/.
public class iFeedback_2Test
{

    private static final String HINT = "a long yellow fruit"; // lexicon hint of question 2, lesson 1

    private iFeedback_2 feedback(int nSupport, int pSupport, int mistakes) throws IOException
    {
        // The path is made absolute because the properties file lives in /sdcard, while the sample
        // data sits in sdcard/ under the working directory.
        String data = new File("sdcard").getAbsolutePath();
        File config = File.createTempFile("config", ".txt");
        config.deleteOnExit();
        write(config, "NSupportType=" + nSupport + "\nPSupportType=" + pSupport
                + "\nAllowableMistakes=" + mistakes + "\nPassingGrade=60\n");
        // Each call overwrites the same properties file, so it always holds the settings of the
        // instance built last.
        new File("/sdcard").mkdirs();
        write(new File("/sdcard/properties.txt"), "Config=" + config.getPath()
                + "\nTemplateCatalogue=" + data + "/templates.xml\nLexiconList=" + data
                + "/lexicon.xml\nLessonList=" + data + "/lessons.xml\n");
        iFeedback_2 feedback = new iFeedback_2();
        feedback.readProperties();
        return feedback;
    }

    private static void write(File file, String text) throws IOException
    {
        try (FileWriter writer = new FileWriter(file))
        {
            writer.write(text);
        }
    }

    // Checks that the text is realised as sentences with a capital and a full stop, and counts them.
    private static int sentences(String text)
    {
        // For example, "Good. Try again." matches and splits into 2. A lowercase start or a
        // missing final stop fails the assertion.
        assertTrue(text, text.matches("([A-Z][^.]*\\. )*[A-Z][^.]*\\."));
        return text.split("\\. ").length;
    }

    private static String wrong(iFeedback_2 feedback) throws Exception
    {
        // The answer to question 2 of lesson 1 is banana, so "pear" always counts as a mistake.
        return feedback.GenerateImmediateFeedback("pear", 2, 1);
    }

    @Test
    public void rightAnswerGivesPositiveFeedbackFilledFromTheLexicon() throws Exception
    {
        // The padding and case differ from the lexicon's "apple", so the answer check is expected
        // to trim and ignore case.
        String text = feedback(1, 2, 3).GenerateImmediateFeedback(" APPLE ", 1, 1);
        assertEquals(text, 2, sentences(text));
        assertTrue(text, text.contains("apples grow on trees"));

        text = feedback(1, 3, 3).GenerateImmediateFeedback("apple", 1, 1);
        assertEquals(text, 3, sentences(text));
        assertTrue(text, text.contains("apples grow on trees"));
    }

    @Test
    public void wrongAnswersFollowTheNegativeSupportType() throws Exception
    {
        String text = wrong(feedback(1, 1, 5));
        assertEquals(text, 2, sentences(text));
        assertFalse(text, text.contains(HINT));
        text = wrong(feedback(2, 1, 5));
        assertEquals(text, 2, sentences(text));
        assertTrue(text, text.contains(HINT));
        text = wrong(feedback(3, 1, 5));
        assertEquals(text, 3, sentences(text));
        assertTrue(text, text.contains(HINT));

        // Support type 4 steps up with each mistake, then starts again.
        iFeedback_2 feedback = feedback(4, 1, 5);
        // The four calls give no hint, then the hint in 2 sentences, then in 3, then no hint
        // again.
        assertFalse(wrong(feedback).contains(HINT));
        text = wrong(feedback);
        assertEquals(text, 2, sentences(text));
        assertTrue(text, text.contains(HINT));
        text = wrong(feedback);
        assertEquals(text, 3, sentences(text));
        assertTrue(text, text.contains(HINT));
        assertFalse(wrong(feedback).contains(HINT));
    }

    @Test
    public void answerIsShownAtTheAllowedNumberOfMistakes() throws Exception
    {
        iFeedback_2 feedback = feedback(1, 1, 2);
        assertFalse(wrong(feedback).contains("banana"));
        feedback.GenerateImmediateFeedback("Banana", 2, 1); // a right answer starts the count again
        assertFalse(wrong(feedback).contains("banana"));
        // At an allowance of 2, the second mistake in a row adds the answer as a third sentence.
        // The next mistake starts a new count without it.
        String text = wrong(feedback);
        assertEquals(text, 3, sentences(text));
        assertTrue(text, text.contains("banana"));
        assertFalse(wrong(feedback).contains("banana"));

        feedback.SetAllowableMistakes(1);
        assertTrue(wrong(feedback).contains("banana"));
    }

    @Test
    public void delayedFeedbackOnPassingAndFailingScores() throws Exception
    {
        iFeedback_2 feedback = feedback(1, 1, 3);
        // A score of 60 equals the configured PassingGrade and counts as a pass.
        String text = feedback.GenerateDelayedFeedback(60, 1);
        assertTrue(text, text.matches("(Well done|Great work)\\. This lesson taught the names of fruits\\. You [a-z ]* next lesson\\."));
        text = feedback.GenerateDelayedFeedback(59, 2);
        assertTrue(text, text.matches("This lesson taught verbs of action\\. [A-Z][a-z ]* again\\."));

        feedback.SetPassingGrade(80);
        // A score of 79 under a raised grade of 80 fails and gets the retry ending.
        assertTrue(feedback.GenerateDelayedFeedback(79, 1).endsWith("again."));
    }
}
