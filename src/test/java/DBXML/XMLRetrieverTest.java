/*
 * Checks XMLRetriever's look-ups against the sample lexicon and lesson list under sdcard/. It also
 * checks that a lesson list without the asked-for lesson gives empty strings. Each test sets both
 * file paths on a new retriever before any look-up.
 */
package DBXML;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;

public class XMLRetrieverTest
{

    @Test
    public void lessonAndWordLookUps()
    {
        XMLRetriever retriever = new XMLRetriever();
        // These paths are relative, so they resolve against the working directory, which must hold
        // sdcard/.
        retriever.setLexiconDirectory("sdcard/lexicon.xml");
        retriever.setLessonDirectory("sdcard/lessons.xml");

        assertEquals("banana", retriever.getAnswer(1, 1));
        assertEquals("to move fast on foot", retriever.getHint(2, 2));
        assertEquals("verb", retriever.getType(2, 2));
        assertEquals("apples grow on trees", retriever.getNotes(0, 1));
        // a question number outside the lesson falls back to the lesson's first word
        assertEquals("run", retriever.getAnswer(0, 2));

        assertEquals("this lesson taught verbs of action", retriever.getSummary(2));
        assertEquals("1,2", retriever.getQList(0));
        assertEquals(2, retriever.getLessonNumber(0, 1));
        assertEquals(2, retriever.qListGetter(1));
        assertEquals(1, retriever.qListGetter(2));
    }

    @Test
    public void lookUpsOfAMissingLessonGiveNothing() throws Exception
    {
        File lessons = File.createTempFile("lessons", ".xml");
        lessons.deleteOnExit();
        // The written list holds one lesson entry, 5, with a summary but no words, so each look-up
        // below is expected to return an empty string.
        Files.write(lessons.toPath(), "<Lessons><Lesson_Num><entry>5</entry><Summary>s</Summary></Lesson_Num></Lessons>".getBytes("UTF-8"));
        XMLRetriever retriever = new XMLRetriever();
        retriever.setLexiconDirectory("sdcard/lexicon.xml");
        retriever.setLessonDirectory(lessons.getPath());

        assertEquals("", retriever.getAnswer(0, 3));
        assertEquals("", retriever.getType(0, 3));
        assertEquals("", retriever.getNotes(0, 3));
        assertEquals("", retriever.getHint(0, 3));
        assertEquals("", retriever.getSummary(1));
    }
}
