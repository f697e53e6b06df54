/*
 * Copies the learner's answer, the expected answer, the question number and the lesson number into
 * the given InputStructure, and returns that same object.
 */
package iFeedback;

import DBXML.XMLRetriever;

public class ParameterInputStructure
{

    public InputStructure SetParameters(String UAnswer, String SAnswer, int QuestionNum, XMLRetriever retriever, InputStructure myInput, int lessonnum)
    {
        myInput.setUserAnswer(UAnswer);
        myInput.setSystemAnswer(SAnswer);
        myInput.setQuestionNum(QuestionNum);
        myInput.setLessonNum(lessonnum);
        return myInput;
    }
}
