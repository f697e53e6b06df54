// Stand-in for SimpleNLG 3's simplenlg.realiser.TextSpec, which no registry serves:
// only the members this project calls. Realiser hands the specs on to SimpleNLG 4.
package simplenlg.realiser;

import java.util.ArrayList;
import java.util.List;

public class TextSpec
{

    List<String> specs = new ArrayList<String>();
    boolean paragraph;

    public void addSpec(String spec)
    {
        specs.add(spec);
    }

    public void setParagraph()
    {
        paragraph = true;
    }
}
