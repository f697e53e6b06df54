// Stand-in for SimpleNLG 3's simplenlg.realiser.Realiser, which no registry serves:
// only the members this project calls, handing the work on to SimpleNLG 4.
package simplenlg.realiser;

import java.util.ArrayList;
import java.util.List;

import simplenlg.framework.DocumentElement;
import simplenlg.framework.NLGElement;
import simplenlg.framework.NLGFactory;
import simplenlg.lexicon.Lexicon;

public class Realiser
{

    private static final Lexicon lexicon = Lexicon.getDefaultLexicon();

    // Each spec is realised as one sentence; a paragraph spec joins them as one paragraph.
    public String realiseDocument(TextSpec text)
    {
        NLGFactory factory = new NLGFactory(lexicon);
        simplenlg.realiser.english.Realiser realiser = new simplenlg.realiser.english.Realiser(lexicon);
        List<DocumentElement> sentences = new ArrayList<DocumentElement>();
        for (String spec : text.specs)
        {
            sentences.add(factory.createSentence(spec));
        }
        NLGElement document = text.paragraph ? factory.createParagraph(sentences) : factory.createDocument(null, sentences);
        return realiser.realise(document).getRealisation().trim();
    }
}
