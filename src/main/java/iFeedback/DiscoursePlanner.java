/*
 * Chooses which feedback templates to use and appends them, in speaking order, to the
 * InputStructure's template list for later realisation. PlanDiscourse handles a single answer. A
 * correct answer gets a positive combination. A wrong answer gets a fixed
 * acknowledgement-answer-encouragement set when the mistake count equals the allowed number, or
 * otherwise a negative combination chosen by support type. DelayedDiscourse builds end-of-lesson
 * feedback from the pass/fail flag and the lesson summary. Template strings come from a
 * TemplateCatalogue pointed at the given directory, and the two private selectors store each
 * chosen combination as discourse history so the next draw can avoid repeating it.
 */
package iFeedback;

import DBXML.XMLRetriever;

import XML.TemplateCatalogue;

import java.io.IOException;
import java.util.Random;

import org.jdom.JDOMException;

public class DiscoursePlanner
{

    /**
     * Support type 0 means a random pick, and negative type 4 means the rotating iterator; any
     * other value is passed to the selector as the combination number. A value outside 1 to 3
     * matches no case there and adds no templates.
     */
    public InputStructure PlanDiscourse(InputStructure myInput, int PSupportType, int NSupportType, String tCatalogue) throws JDOMException, IOException
    {
        TemplateCatalogue catalogue = new TemplateCatalogue();

        catalogue.setDirectory(tCatalogue);

        if (myInput.getTypeOfAnswer()) //A positve input.
        {
            if (PSupportType == 0)
            {
                Random Number = new Random();
                // nextInt(2) yields 0 or 1, so selected is 1 or 2, and the random path never
                // reaches the three-part combination 3.
                int selected = Number.nextInt(2) + 1;
                selectPositiveTemplate(selected, myInput, tCatalogue);
            }
            else
            {
                //This is positive content.  The logic for selecting the type of content would go here.
                selectPositiveTemplate(PSupportType, myInput, tCatalogue);
            }
        }
        else
        {
            //if number of mistakes equals current mistakes, ignore support type.
            if (myInput.getCurrentMistakes() == myInput.getNumMistakes())
            {
                //Use three templates.
                String negAck;
                String Answer;
                String Encou;
                //if the current discourse history is the same as this discourse history, get a new one.
                do
                {
                    // The triple is redrawn until its space-joined form differs from the stored
                    // history, so the loop ends only when the catalogue can produce a different
                    // combination.
                    negAck = catalogue.templateType("Negative_Acknowledgement");
                    Answer = catalogue.templateType("Answer");
                    Encou = catalogue.templateType("Encouragement");
                }
                while (myInput.getDiscourseHistory().equals(negAck + " " + Answer + " " + Encou));

                // This order fixes indices 0, 1 and 2, which SurfaceRealizer reads back, so the
                // answer sits between the acknowledgement and the encouragement.
                myInput.setTemplate(negAck);
                myInput.setTemplate(Answer);
                myInput.setTemplate(Encou);
            }
            else //This is negative content.  Logic for selecting negative content would go here.
            {
                if (NSupportType == 4)
                {
                    // The caller advances the iterator through 1, 2, 3 and back to 1 on each wrong
                    // answer. This rotates the output through acknowledgement plus encouragement,
                    // then acknowledgement plus hint, then all three.
                    selectNegativeTemplate(myInput.getIterator(), myInput, tCatalogue);
                }
                else
                {
                    if (NSupportType == 0)
                    {
                        Random Number = new Random();
                        int selected = Number.nextInt(2) + 1;
                        selectNegativeTemplate(selected, myInput, tCatalogue);
                    }
                    else
                    {
                        selectNegativeTemplate(NSupportType, myInput, tCatalogue);
                    }
                }
            }
        }
        return myInput;
    }

    /**
     * A pass appends three templates (praise, lesson summary, passing next-lesson text) and a fail
     * appends two (summary, failing next-lesson text). These are the counts DelayedRealize reads
     * back.
     */
    public InputStructure DelayedDiscourse(InputStructure myInput, String tCatalogue, XMLRetriever tLesson, int lNum) throws JDOMException, IOException
    {
        String Praise = "";
        String NextLesson = "";
        TemplateCatalogue catalogue = new TemplateCatalogue();
        catalogue.setDirectory(tCatalogue);

        if (myInput.getPassFail())
        {
            //This is the passing condition.
            Praise = catalogue.templateType("Praise");
            NextLesson = catalogue.templateType("NextLesson_P");
            myInput.setTemplate(Praise);
            // The summary comes from the lesson data for lesson lNum rather than the catalogue,
            // yet it still goes through the same placeholder substitution when realised.
            myInput.setTemplate(tLesson.getSummary(lNum));
            myInput.setTemplate(NextLesson);

        }
        else
        {
            //This is the failing condition.
            NextLesson = catalogue.templateType("NextLesson_F");
            myInput.setTemplate(tLesson.getSummary(lNum));
            myInput.setTemplate(NextLesson);
        }
        return myInput;
    }

    /**
     * Each case redraws its parts until their space-joined string differs from the stored history,
     * then saves that string as the new history and appends the parts in order.
     */
    private void selectNegativeTemplate(int num, InputStructure myInput, String tCatalogue) throws JDOMException, IOException
    {
        String NegAck;
        String Encou;
        String Hint;

        TemplateCatalogue catalogue = new TemplateCatalogue();
        catalogue.setDirectory(tCatalogue);

        switch (num)
        {

            case 1:
                //Negative Ack + Encouragement
                do
                {
                    NegAck = catalogue.templateType("Negative_Acknowledgement");
                    Encou = catalogue.templateType("Encouragement");
                }
                while (myInput.getDiscourseHistory().equals(NegAck + " " + Encou));

                // Saving the history after the loop is what lets the next call detect an exact
                // repeat of this combination.
                myInput.setDiscourseHistory(NegAck + " " + Encou);
                myInput.setTemplate(NegAck);
                myInput.setTemplate(Encou);
                break;
            case 2:
                //Negative Ack + Hint
                do
                {
                    NegAck = catalogue.templateType("Negative_Acknowledgement");
                    Hint = catalogue.templateType("Hint");
                }
                while (myInput.getDiscourseHistory().equals(NegAck + " " + Hint));
                myInput.setDiscourseHistory(NegAck + " " + Hint);
                myInput.setTemplate(NegAck);
                myInput.setTemplate(Hint);
                break;
            case 3:
                //Negative Ack + Hint + Encouragement
                do
                {
                    NegAck = catalogue.templateType("Negative_Acknowledgement");
                    Hint = catalogue.templateType("Hint");
                    Encou = catalogue.templateType("Encouragement");
                }
                while (myInput.getDiscourseHistory().equals(NegAck + " " + Hint + " " + Encou));
                myInput.setDiscourseHistory(NegAck + " " + Hint + " " + Encou);
                myInput.setTemplate(NegAck);
                myInput.setTemplate(Hint);
                myInput.setTemplate(Encou);
                break;
        }
    }

    /**
     * Works like selectNegativeTemplate, but draws from positive acknowledgement, praise and
     * trivia for correct answers.
     */
    private void selectPositiveTemplate(int num, InputStructure myInput, String tCatalogue) throws IOException, JDOMException
    {
        String PoAck = "";
        String Trivia = "";
        String Praise = "";

        TemplateCatalogue catalogue = new TemplateCatalogue();

        catalogue.setDirectory(tCatalogue);

        switch (num)
        {
            case 1:
                //Positive Ack + Praise
                do
                {
                    PoAck = catalogue.templateType("Positive_Acknowledgement");
                    Praise = catalogue.templateType("Praise");
                }
                while (myInput.getDiscourseHistory().equals(PoAck + " " + Praise));

                myInput.setDiscourseHistory(PoAck + " " + Praise);
                myInput.setTemplate(PoAck);
                myInput.setTemplate(Praise);
                break;
            case 2:
                //Positive Ack + Trivia
                do
                {
                    PoAck = catalogue.templateType("Positive_Acknowledgement");
                    Trivia = catalogue.templateType("Trivia");
                }
                while (myInput.getDiscourseHistory().equals(PoAck + " " + Trivia));

                myInput.setDiscourseHistory(PoAck + " " + Trivia);
                myInput.setTemplate(PoAck);
                myInput.setTemplate(Trivia);
                break;
            case 3:
                //Positive Ack + praise + trivia

                do
                {
                    PoAck = catalogue.templateType("Positive_Acknowledgement");
                    Praise = catalogue.templateType("Praise");
                    Trivia = catalogue.templateType("Trivia");


                }
                while (myInput.getDiscourseHistory().equals(PoAck + " " + Praise + " " + Trivia));

                myInput.setDiscourseHistory(PoAck + " " + Praise + " " + Trivia);
                // The parts are appended as acknowledgement, trivia, praise, and SurfaceRealizer
                // realises them in that index order.
                myInput.setTemplate(PoAck);
                myInput.setTemplate(Trivia);
                myInput.setTemplate(Praise);
                break;
        }
    }
}
