/*
 * Entry point for the feedback generator, holding one InputStructure and one XMLRetriever for the
 * whole session. readProperties must run first. It reads the properties file for the config,
 * template catalogue, lexicon and lesson locations, and the config file in turn supplies the
 * support types, allowed mistakes and passing grade. GenerateImmediateFeedback runs each answer
 * through parameter setting, content determination, mistake counting, discourse planning and
 * surface realisation, and GenerateDelayedFeedback does the same for a graded lesson score. The
 * mistake counter and rotation iterator persist across calls, so earlier answers shape later
 * feedback.
 */
package iFeedback;

import DBXML.XMLRetriever;

import java.io.BufferedReader;
import java.io.DataInputStream;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.jdom.JDOMException;

public class iFeedback_2
{

    private InputStructure myInput; //new input structure.
    /**
     * Negative support type from config: 0 picks randomly, 1 to 3 fix the combination, and 4
     * rotates through them using the iterator.
     */
    private int NSupportType; //Stores support type
    /**
     * Positive support type from config: 0 picks combination 1 or 2 at random, and 1 to 3 fix the
     * combination.
     */
    private int PSupportType; //Stores support type
    private int QuestionNum; //saves last question number from answer string
    private XMLRetriever xRetriever = new XMLRetriever();
    private String TemplateCatalogue; //saves template location
    private String configDir;
    private String LexiconDir;
    private String LessonDir;
    /**
     * Counts wrong answers. A correct answer resets it to 0, and so does going past the allowed
     * number.
     */
    private int counter = 0; //this is the current mistakes counter.

    public iFeedback_2()
    {
        myInput = new InputStructure();
    }

    public void SetAllowableMistakes(int num)
    {
        myInput.setNumMistakes(num);
    }

    private void SetNSupportType(int SupportType)
    {
        NSupportType = SupportType;
    }


    private void SetPSupportType(int SupportType)
    {
        PSupportType = SupportType;
    }

    public void SetPassingGrade(int grade)
    {
        myInput.setPassingScore(grade);

    }

    //This functions reads the location of the config files
    public void readProperties()
    {
        // Each line is tested against all four keys independently, and the value taken is the text
        // between the first and second "=". The config file is read as soon as its line is met.
        // Only IOException is caught here, so a non-numeric config value escapes as a
        // NumberFormatException.
        try
        {
            FileInputStream fStream = new FileInputStream("/sdcard/properties.txt");
            DataInputStream dStream = new DataInputStream(fStream);
            BufferedReader bReader = new BufferedReader(new InputStreamReader(dStream));

            String strline = "";

            while ((strline = bReader.readLine()) != null)
            {
                strline = strline.trim();
                // contains matches the key anywhere in the trimmed line, not only at its start.
                if (strline.contains("Config"))
                {
                    this.configDir = strline.split("=")[1];
                    readConfig(configDir);
                }
                if (strline.contains("TemplateCatalogue"))
                {
                    TemplateCatalogue = strline.split("=")[1];
                }
                if (strline.contains("LexiconList"))
                {
                    LexiconDir = strline.split("=")[1];
                    xRetriever.setLexiconDirectory(LexiconDir);
                }
                if (strline.contains("LessonList"))
                {
                    LessonDir = strline.split("=")[1];
                    xRetriever.setLessonDirectory(LessonDir);
                }
            }
        }
        catch (IOException ex)
        {
            Logger.getLogger(iFeedback_2.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    private InputStructure getInputStructure()
    {
        return myInput;
    }

    public void setLexiconDirectory(String directory)
    {
        xRetriever.setLexiconDirectory(directory);
    }

    /**
     * A line is applied to the first key it contains, tested in the order NSupportType,
     * PSupportType, AllowableMistakes, PassingGrade. A missing file is logged and leaves the
     * earlier values in place, and the stream is closed in finally.
     */
    private void readConfig(String config) throws IOException
    {
        FileInputStream fStream = null;
        try
        {
            String strline = "";
            fStream = new FileInputStream(config);
            DataInputStream dStream = new DataInputStream(fStream);
            BufferedReader bReader = new BufferedReader(new InputStreamReader(dStream));

            while ((strline = bReader.readLine()) != null)
            {
                strline = strline.trim();
                if (strline.contains("NSupportType"))
                {
                    String NSupportType = strline.split("=")[1];
                    SetNSupportType(Integer.parseInt(NSupportType));

                }
                else
                {
                    if (strline.contains("PSupportType"))
                    {
                        String PSupportType = strline.split("=")[1];
                        SetPSupportType(Integer.parseInt(PSupportType));

                    }
                    else
                    {
                        if (strline.contains("AllowableMistakes"))
                        {
                            String AllowableMistakes = strline.split("=")[1];
                            SetAllowableMistakes(Integer.parseInt(AllowableMistakes));
                        }
                        else
                        {
                            if (strline.contains("PassingGrade"))
                            {
                                String PassingGrade = strline.split("=")[1];
                                SetPassingGrade(Integer.parseInt(PassingGrade));
                            }
                        }
                    }
                }

            }

        }
        catch (FileNotFoundException ex)
        {
            Logger.getLogger(iFeedback_2.class.getName()).log(Level.SEVERE, null, ex);
        }
        finally
        {
            try
            {
                if (fStream != null)
                {
                    fStream.close();
                }
            }
            catch (IOException ex)
            {
                Logger.getLogger(iFeedback_2.class.getName()).log(Level.SEVERE, null, ex);
            }
        }
    }

    public String GenerateImmediateFeedback(String Answer, int QuestionNm, int LessonNum) throws JDOMException, IOException
    {

        // The caller's question number is 1-based and is turned into the 0-based index used for
        // lookups, so question 1 reads entry 0.
        QuestionNum = QuestionNm - 1;
        String CAnswer = xRetriever.getAnswer(QuestionNum, LessonNum);
        // Trimming means surrounding spaces do not affect the case-insensitive comparison.
        Answer = Answer.trim();

        ParameterInputStructure PiS = new ParameterInputStructure();
        ContentDetermination CD = new ContentDetermination();
        DiscoursePlanner DP = new DiscoursePlanner();
        myInput = PiS.SetParameters(Answer, CAnswer, QuestionNum, xRetriever, myInput, LessonNum);
        myInput = CD.DetermineContent(myInput);

        if (myInput.getTypeOfAnswer())
        {
            // A correct answer clears both the mistake count and the rotation, so the next wrong
            // answer starts again at combination 1.
            counter = 0;
            myInput.setIterator(0);
            myInput.setCurrentMistakes(counter);
        }
        else
        {
            if (!myInput.getTypeOfAnswer())
            {
                // With 2 allowed mistakes, the first wrong answer makes the count 1 and gets
                // normal negative feedback. The second makes it 2, equal to the limit, so the
                // planner reveals the answer. The third makes it 3, which is reset to 0 below
                // before planning.
                counter++;
                myInput.setCurrentMistakes(counter);
                // Across wrong answers the iterator runs 1, 2, 3, 1 and so on, which drives
                // negative support type 4.
                if (myInput.getIterator() == 3)
                {
                    myInput.setIterator(1);
                }
                else
                {
                    myInput.setIterator(myInput.getIterator() + 1);
                }

                if (myInput.getCurrentMistakes() > myInput.getNumMistakes())
                {
                    counter = 0;
                    myInput.setCurrentMistakes(counter);
                }
            }
        }

        // Planning must follow the counter update, because both PlanDiscourse and RealizeSurface
        // compare the current and allowed mistake counts.
        myInput = DP.PlanDiscourse(myInput, PSupportType, NSupportType, TemplateCatalogue);
        SurfaceRealizer surface = new SurfaceRealizer(myInput, xRetriever);  //THIS IS THE NLG PART.
        return surface.RealizeSurface(myInput, PSupportType, NSupportType);
    }

    //This method generates delayed feedback.
    public String GenerateDelayedFeedback(int score, int LessonNum) throws JDOMException, IOException
    {

        // Reuses the session InputStructure, whose template list the last realisation cleared, so
        // the delayed templates start at index 0.
        ContentDetermination CD2 = new ContentDetermination();
        DiscoursePlanner DP2 = new DiscoursePlanner();

        //Graded score is fed in here.
        myInput = CD2.DeterminePassFail(myInput, score);
        // score has just been compared with the passing grade from config, and a score equal to it
        // counts as a pass.
        myInput = DP2.DelayedDiscourse(myInput, TemplateCatalogue, xRetriever, LessonNum);
        SurfaceRealizer surface2 = new SurfaceRealizer(myInput, xRetriever);
        return surface2.DelayedRealize(myInput);
    }
}
