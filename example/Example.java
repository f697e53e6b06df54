import iFeedback.iFeedback_2;

// Does the app's part: reads the settings from /sdcard/properties.txt, then asks for
// feedback on a right answer, on wrong answers up to the allowed number of mistakes
// (AllowableMistakes=3 in the sample config), and on a lesson score (first argument).
public class Example
{

    public static void main(String[] args) throws Exception
    {
        iFeedback_2 feedback = new iFeedback_2();
        feedback.readProperties();

        // Padding and capitals are ignored, so this counts as right.
        System.out.println(feedback.GenerateImmediateFeedback(" Apple ", 1, 1));
        // Three wrong answers reach AllowableMistakes=3, so the last one also shows the answer.
        for (int mistake = 1; mistake <= 3; mistake++)
        {
            System.out.println(feedback.GenerateImmediateFeedback("pear", 2, 1));
        }
        int score = args.length > 0 ? Integer.parseInt(args[0]) : 75;
        System.out.println(feedback.GenerateDelayedFeedback(score, 1));
    }
}
