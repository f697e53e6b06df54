/*
 * Turns the planned template strings into the final feedback text. Each template goes through a
 * placeholder substitution step that fills in values from the input and from the lesson data. It
 * is then added as a sentence to a simplenlg TextSpec, and the whole spec is realised as one
 * paragraph. The support types and the mistake count decide whether two or three templates are
 * read, which must match what DiscoursePlanner appended. After realising, the template list is
 * cleared, and immediate feedback outside the mistake-limit case is also written to a file.
 */
package iFeedback;

import DBXML.XMLRetriever;

import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.StringTokenizer;

import simplenlg.realiser.Realiser;
import simplenlg.realiser.TextSpec;

public class SurfaceRealizer
{

    /**
     * The constructor replaces both fields. tokenizer reads these fields, not the RealizeSurface
     * parameter, so callers pass the same InputStructure to both.
     */
    InputStructure myInput = new InputStructure();
    XMLRetriever xRetriever = new XMLRetriever();

    public SurfaceRealizer(InputStructure myInput2, XMLRetriever retr)
    {
        myInput = myInput2;
        xRetriever = retr;
    }

    /**
     * Splits the template on whitespace, and for each token that is exactly a placeholder,
     * replaces every occurrence of it in the whole string. A placeholder joined to punctuation,
     * such as "[Word].", is not a separate token, so it is left as is unless the same placeholder
     * also appears alone. For example, "The word [Word] is a [Type]" with expected answer cat
     * becomes "The word cat is a " followed by the type for the current question and lesson.
     */
    private String tokenizer(String template)
    {
        int counter1 = 0;
        String word = template;
        StringTokenizer st = new StringTokenizer(template);
        int tokens = st.countTokens();
        String[] words = new String[tokens];
        while (st.hasMoreTokens())
        {
            words[counter1] = (st.nextToken());
            counter1++;
        }
        for (counter1 = 0; counter1 < tokens; counter1++)
        {
            if (words[counter1].equals("[Type]"))
            {
                word = word.replace("[Type]", xRetriever.getType(myInput.getQuestionNum(), myInput.getLessonNum()));
            }
            else
            {
                if (words[counter1].equals("[Notes]"))
                {
                    word = word.replace("[Notes]", xRetriever.getNotes(myInput.getQuestionNum(), myInput.getLessonNum()));
                }
                else
                {
                    if (words[counter1].equals("[Word]"))
                    {
                        // [Word] and [Answer] both resolve to the expected answer, while
                        // [UserInput] gives what the learner typed.
                        word = word.replace("[Word]", myInput.getSystemAnswer());
                    }
                    else
                    {
                        if (words[counter1].equals("[Hint]"))
                        {
                            word = word.replace("[Hint]", xRetriever.getHint(myInput.getQuestionNum(), myInput.getLessonNum()));
                        }
                        else
                        {
                            if (words[counter1].equals("[Answer]"))
                            {
                                word = word.replace("[Answer]", myInput.getSystemAnswer());
                            }
                            else
                            {
                                if (words[counter1].equals("[UserInput]"))
                                {
                                    word = word.replace("[UserInput]", myInput.getUserAnswer());
                                }
                            }
                        }
                    }
                }
            }
        }

        return word;
    }

    /**
     * The mistake-limit branch always reads three templates, matching PlanDiscourse's
     * answer-revealing set. Otherwise the support type decides the count, and random mode (0) asks
     * isOccupied(2) whether to read two or three.
     */
    public String RealizeSurface(InputStructure myInput, int PSupportType, int NSupportType)
    {
        String Feedback1 = null;
        TextSpec textSpec = new TextSpec();

        // This test comes before the correct/incorrect split, so whenever the two counts are
        // equal, three templates are read for either kind of answer.
        if (myInput.getCurrentMistakes() == myInput.getNumMistakes())
        {
            textSpec.addSpec(tokenizer(myInput.getTemplate(0)));
            textSpec.addSpec(tokenizer(myInput.getTemplate(1)));
            textSpec.addSpec(tokenizer(myInput.getTemplate(2)));
            textSpec.setParagraph();
            Realiser myRealiser2 = new Realiser();
            Feedback1 = myRealiser2.realiseDocument(textSpec);
            myInput.deleteTemplates();
        }
        else
        {
            if (myInput.getTypeOfAnswer())
            {
                // Combination 3 is the only three-part positive type; types 1 and 2 appended two
                // templates.
                if (PSupportType == 3)
                {
                    textSpec.addSpec(tokenizer(myInput.getTemplate(0)));
                    textSpec.addSpec(tokenizer(myInput.getTemplate(1)));
                    textSpec.addSpec(tokenizer(myInput.getTemplate(2)));
                }
                else
                {
                    if (PSupportType == 0)
                    {
                        if (myInput.isOccupied(2))
                        {
                            textSpec.addSpec(tokenizer(myInput.getTemplate(0)));
                            textSpec.addSpec(tokenizer(myInput.getTemplate(1)));
                            textSpec.addSpec(tokenizer(myInput.getTemplate(2)));
                        }
                        else
                        {
                            textSpec.addSpec(tokenizer(myInput.getTemplate(0)));
                            textSpec.addSpec(tokenizer(myInput.getTemplate(1)));
                        }
                    }
                    else
                    {
                        textSpec.addSpec(tokenizer(myInput.getTemplate(0)));
                        textSpec.addSpec(tokenizer(myInput.getTemplate(1)));
                    }
                }
            }
            else
            {
                if (NSupportType == 3)
                {
                    textSpec.addSpec(tokenizer(myInput.getTemplate(0)));
                    textSpec.addSpec(tokenizer(myInput.getTemplate(1)));
                    textSpec.addSpec(tokenizer(myInput.getTemplate(2)));
                }
                else
                {
                    // With type 4 the iterator picks the combination: positions 1 and 2 appended
                    // two templates and position 3 appended three, as in selectNegativeTemplate.
                    if (NSupportType == 4 && myInput.getIterator() < 3)
                    {
                        textSpec.addSpec(tokenizer(myInput.getTemplate(0)));
                        textSpec.addSpec(tokenizer(myInput.getTemplate(1)));
                    }
                    else
                    {
                        if (NSupportType == 4 && myInput.getIterator() == 3)
                        {
                            textSpec.addSpec(tokenizer(myInput.getTemplate(0)));
                            textSpec.addSpec(tokenizer(myInput.getTemplate(1)));
                            textSpec.addSpec(tokenizer(myInput.getTemplate(2)));
                        }
                        else
                        {
                            if (NSupportType == 0)
                            {
                                if (myInput.isOccupied(2))
                                {
                                    //check if the array index of 2 is occupied, to see if it is of length 2 or three.
                                    textSpec.addSpec(tokenizer(myInput.getTemplate(0)));
                                    textSpec.addSpec(tokenizer(myInput.getTemplate(1)));
                                    textSpec.addSpec(tokenizer(myInput.getTemplate(2)));
                                }
                                else
                                {
                                    textSpec.addSpec(tokenizer(myInput.getTemplate(0)));
                                    textSpec.addSpec(tokenizer(myInput.getTemplate(1)));
                                }
                            }
                            else
                            {
                                textSpec.addSpec(tokenizer(myInput.getTemplate(0)));
                                textSpec.addSpec(tokenizer(myInput.getTemplate(1)));
                            }
                        }
                    }
                }
            }
            // Only this branch passes the text to writer; the mistake-limit branch returns without
            // writing.
            textSpec.setParagraph();
            Realiser myRealiser = new Realiser();
            Feedback1 = myRealiser.realiseDocument(textSpec);//Concatenate the result
            writer(Feedback1);

            // Clearing after realisation keeps the next call's indices 0 to 2 pointing at freshly
            // planned templates.
            myInput.deleteTemplates();
        }
        return Feedback1;
    } //Pending realisation to be executed when a template has been fully generated.

    /**
     * Reads three templates on a pass and two on a fail, which are the counts DelayedDiscourse
     * appends, and clears them afterwards.
     */
    public String DelayedRealize(InputStructure myInput)
    {
        String Feedback2 = null;
        TextSpec textSpec = new TextSpec();

        if (myInput.getPassFail())
        {
            textSpec.addSpec(tokenizer(myInput.getTemplate(0)));
            textSpec.addSpec(tokenizer(myInput.getTemplate(1)));
            textSpec.addSpec(tokenizer(myInput.getTemplate(2)));
        }
        else
        {
            textSpec.addSpec(tokenizer(myInput.getTemplate(0)));
            textSpec.addSpec(tokenizer(myInput.getTemplate(1)));
        }
        textSpec.setParagraph();
        Realiser myRealiser2 = new Realiser();
        Feedback2 = myRealiser2.realiseDocument(textSpec);
        myInput.deleteTemplates();
        return Feedback2;
    }
    /**
     * Opens the file without append, so each call replaces its content. It writes a leading int
     * and then the text as two-byte chars; an IOException is printed, not thrown.
     */
    public void writer(String sText)
    {
        File file = new File("/sdcard/dhistory.txt");
        try (FileOutputStream fos = new FileOutputStream(file);
             DataOutputStream dos = new DataOutputStream(fos))
        {
            dos.writeInt(2333);
            dos.writeChars(sText);
        }
        catch (IOException e)
        {
            e.printStackTrace();
        }
    }
}
