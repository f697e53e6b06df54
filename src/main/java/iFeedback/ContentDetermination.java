/*
 * Classifies the learner's input on the shared InputStructure. An answer counts as correct when it
 * matches the expected answer with case ignored, and a graded score passes when it reaches the
 * passing score.
 */
package iFeedback;

public class ContentDetermination
{

    public InputStructure DetermineContent(InputStructure myInput)
    {

        if (myInput.getUserAnswer().toLowerCase().equals(myInput.getSystemAnswer().toLowerCase()))
        {
            myInput.setTypeOfAnswer(true);
            myInput.setMessageType("Support");
        }
        else
        {
            myInput.setTypeOfAnswer(false);
            myInput.setMessageType("Support");
        }
        return myInput;
    }
    public InputStructure DeterminePassFail(InputStructure myInput, int score)
    {
        // A score equal to the passing score passes, for example 60 against 60.
        if (score >= myInput.getPassingScore())
        {
            myInput.setPassFail(true);
        }
        else
        {
            myInput.setPassFail(false);
        }
        return myInput;
    }
}
