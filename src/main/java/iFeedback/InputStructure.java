/*
 * Holds the state of one learner's feedback session, which every stage reads and writes. It keeps
 * the given and expected answers, question and lesson numbers, mistake counts, the pass/fail
 * outcome, the ordered template strings and the last chosen combination. Stages pass the same
 * instance along and return it, so each stage sees the changes made by the one before. Templates
 * accumulate through setTemplate until deleteTemplates clears them.
 */
package iFeedback;

import java.util.Vector;

public class InputStructure
{

    private String UserAnswer;
    private String SystemAnswer;
    /**
     * Allowed number of mistakes, which is compared with CurrMistakes to decide when the answer is
     * revealed.
     */
    private int NumMistakes;
    /**
     * Running count of wrong answers, kept in step with the caller's counter. The constructor does
     * not set it, so it starts at Java's default of 0.
     */
    private int CurrMistakes;
    private int TotalScore;
    private int CurrentScore;
    private int LessonNum;
    private int QuestionNum;
    /**
     * Position 1 to 3 in the rotating negative combination used with support type 4; a correct
     * answer sets it back to 0.
     */
    private int iterator;
    private boolean TypeOfAnswer;
    private int PassingScore;
    private boolean PassFail;
    private String MessageType;
    /**
     * Index 0 is the first sentence realised, and the indices follow the order of setTemplate
     * calls.
     */
    private Vector Template = new Vector(10); // initial capacity of 10 templates
    private String DiscourseHistory = "";   // this is used to maintain a history of the last templates so as to ensure that the content is not duplicated.

    /**
     * The constructor is package-private, so only classes in this package create instances.
     * PassFail and CurrMistakes keep their defaults of false and 0.
     */
    InputStructure()
    {
        //We initialise the values in the entire input structure.
        UserAnswer = "";
        SystemAnswer = "";
        NumMistakes = 0;
        TotalScore = 0;
        CurrentScore = 0;
        LessonNum = 0;
        QuestionNum = 0;
        TypeOfAnswer = false;
        PassingScore = 0;
        MessageType = "";
        iterator = 0;
    }

    public void setUserAnswer(String Answer)
    {
        UserAnswer = Answer;
    }

    public String getUserAnswer()
    {
        return UserAnswer;
    }

    public void setSystemAnswer(String Answer)
    {
        SystemAnswer = Answer;
    }

    public String getSystemAnswer()
    {
        return SystemAnswer;
    }

    public void setNumMistakes(int Mistakes)
    {
        NumMistakes = Mistakes;
    }

    public int getNumMistakes()
    {
        return NumMistakes;
    }

    public void setTotalScore(int Score)
    {
        TotalScore = Score;
    }

    public int getTotalScore()
    {
        return TotalScore;
    }

    public void setCurrentScore(int Score)
    {
        CurrentScore = Score;
    }

    public int getCurrentScore()
    {
        return CurrentScore;
    }

    public void setLessonNum(int lesson)
    {
        LessonNum = lesson;
    }

    public int getLessonNum()
    {
        return LessonNum;
    }

    public void setQuestionNum(int num)
    {
        QuestionNum = num;
    }

    public int getQuestionNum()
    {
        return QuestionNum;
    }

    public void setTypeOfAnswer(boolean Answer)
    {
        TypeOfAnswer = Answer;
    }

    public boolean getTypeOfAnswer()
    {
        return TypeOfAnswer;
    }

    public void setPassingScore(int percent)
    {
        PassingScore = percent;
    }

    public int getPassingScore()
    {
        return PassingScore;
    }

    /**
     * Appends and never replaces, so the order of calls decides each template's index.
     */
    public void setTemplate(String temp)
    {
        Template.add(temp);
    }

    /**
     * Vector.get throws if i is at or beyond the number of templates added since the last
     * deleteTemplates.
     */
    public String getTemplate(int i)
    {
        return Template.get(i).toString();
    }

    public boolean isOccupied(int num)
    {
        if (Template.capacity() == (num + 1))
        {
            return true;
        }
        else
        {
            return false;
        }
    }

    public void setMessageType(String type)
    {
        MessageType = type;
    }

    public String getMessageType()
    {
        return MessageType;
    }

    public void setCurrentMistakes(int num)
    {
        CurrMistakes = num;
    }

    public int getCurrentMistakes()
    {
        return CurrMistakes;
    }

    /**
     * Must run after each realisation so the next plan writes from index 0 again.
     */
    public void deleteTemplates()
    {
        Template.clear();
    }

    /**
     * Stores the space-joined combination last chosen, which the planner compares against each new
     * draw.
     */
    public void setDiscourseHistory(String Template)
    {
        DiscourseHistory = Template;
    }

    public String getDiscourseHistory()
    {
        return DiscourseHistory;
    }

    public void setIterator(int iterate)
    {
        iterator = iterate;
    }

    public int getIterator()
    {
        return iterator;
    }

    public boolean getPassFail()
    {
        return PassFail;
    }

    public void setPassFail(boolean PassFail)
    {
        this.PassFail = PassFail;
    }
}
