/*
 * Picks a random feedback text by category from a template XML file while trying not to repeat the
 * line held in a history file on the device. templateType parses the file at tDirectory on every
 * call, takes the children of the category element named by type and returns the text of one
 * chosen at random. checker supplies the stored history line that most categories compare against,
 * and it is read again on each comparison. setDirectory must be called before templateType.
 */
package XML;

import java.io.BufferedReader;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.List;
import java.util.Random;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.jdom.Document;
import org.jdom.Element;
import org.jdom.JDOMException;
import org.jdom.input.SAXBuilder;
import org.xml.sax.InputSource;

public class TemplateCatalogue
{
     /**
      * Path of the template XML file; package-private, so classes in the same package can also set
      * it directly.
      */
     String tDirectory;
    public void setDirectory(String directory)
    {
         tDirectory=directory;
    }

    public String getDirectory()
    {
         return tDirectory;
    }

    /**
     * An unknown type matches no branch and returns the empty string. A missing category element
     * makes getChildren throw NullPointerException, and one with no children makes nextInt(0)
     * throw IllegalArgumentException. JDOM and I/O errors, including a missing template file, go
     * to the caller.
     */
    public String templateType(String type) throws JDOMException, IOException
    {
           
            SAXBuilder builder = new SAXBuilder();           
            Random number = new Random();
            String result = new String();
            File file = new File(tDirectory);
            FileInputStream fis = new FileInputStream(file);
            InputSource is = new InputSource(fis);         
		Document doc = builder.build(is);
            
            Element element = doc.getRootElement();
            
            // If the pick matches the stored history, pick once more
            if (type.equals("Hint"))
            {
                List g_Hint = element.getChild("Hint").getChildren();
                result = ((Element) g_Hint.get(number.nextInt(g_Hint.size()))).getText();
                    // contains asks whether the history line includes the picked text anywhere,
                    // not whether they are equal, and an empty template text always triggers the
                    // redraw. The redraw itself is not checked, so with two children it repeats
                    // the history text half the time.
                    if(checker().contains(result))
                    {
                        result = ((Element) g_Hint.get(number.nextInt(g_Hint.size()))).getText();
                    }
            }
            else if (type.equals("Encouragement"))
            {
                List g_Encouragement = element.getChild("Encouragement").getChildren();
                result = ((Element) g_Encouragement.get(number.nextInt(g_Encouragement.size()))).getText();
                if(checker().contains(result))
                    {
                        result = ((Element) g_Encouragement.get(number.nextInt(g_Encouragement.size()))).getText();
                    }
            }
            else if (type.equals("Praise"))
            {
                List g_Praise = element.getChild("Praise").getChildren();
                result = ((Element) g_Praise.get(number.nextInt(g_Praise.size()))).getText();
                 if(checker().contains(result))
                    {
                        result = ((Element) g_Praise.get(number.nextInt(g_Praise.size()))).getText();
                    }
            }
            else if (type.equals("Trivia"))
            {
                List g_Trivia = element.getChild("Trivia").getChildren();
                result = ((Element) g_Trivia.get(number.nextInt(g_Trivia.size()))).getText();
                if(checker().contains(result))
                    {
                        result = ((Element) g_Trivia.get(number.nextInt(g_Trivia.size()))).getText();
                    }
            }
            else if (type.equals("Negative_Acknowledgement"))
            {
                List g_Negative_Acknowledgement = element.getChild("Negative_Acknowledgement").getChildren();
                result = ((Element) g_Negative_Acknowledgement.get(number.nextInt(g_Negative_Acknowledgement.size()))).getText();
                 if(checker().contains(result))
                    {
                        result = ((Element) g_Negative_Acknowledgement.get(number.nextInt(g_Negative_Acknowledgement.size()))).getText();
                    }
            }
            else if (type.equals("Positive_Acknowledgement"))
            {
                List g_Positive_Acknowledgement = element.getChild("Positive_Acknowledgement").getChildren();
                result = ((Element) g_Positive_Acknowledgement.get(number.nextInt(g_Positive_Acknowledgement.size()))).getText();
                if(checker().contains(result))
                    {
                        result = ((Element) g_Positive_Acknowledgement.get(number.nextInt(g_Positive_Acknowledgement.size()))).getText();
                    }
            }
            else if (type.equals("Answer"))
            {
                List g_Answer = element.getChild("Answer").getChildren();
                result = ((Element) g_Answer.get(number.nextInt(g_Answer.size()))).getText();
                 if(checker().contains(result))
                    {
                        result = ((Element) g_Answer.get(number.nextInt(g_Answer.size()))).getText();
                    }
            }

               else if (type.equals("NextLesson_P"))
            {
                // The two NextLesson categories skip the history check, so their pick may match
                // the stored text.
                List g_NextLesson_P = element.getChild("NextLesson_P").getChildren();
                result = ((Element) g_NextLesson_P.get(number.nextInt(g_NextLesson_P.size()))).getText();
                
            }
               else if (type.equals("NextLesson_F"))
            {
                List g_NextLesson_F = element.getChild("NextLesson_F").getChildren();
                result = ((Element) g_NextLesson_F.get(number.nextInt(g_NextLesson_F.size()))).getText();
               
            }

        return result;
    }

    // Returns the first line of the history file, trimmed
    public String checker()
    {

    String stored = "";
    try
        {
    // Reads a fixed absolute path on external storage; a missing file is logged at SEVERE and the
    // empty string is returned.
    FileInputStream fstream = new FileInputStream("/sdcard/dhistory.txt");
        DataInputStream in = new DataInputStream(fstream);
        BufferedReader br = new BufferedReader(new InputStreamReader(in));
         try
              {
                  stored = br.readLine();
              } catch (IOException ex)
              {
                  Logger.getLogger(TemplateCatalogue.class.getName()).log(Level.SEVERE, null, ex);
              }
        }catch (FileNotFoundException ex)
        {
        Logger.getLogger(TemplateCatalogue.class.getName()).log(Level.SEVERE, null, ex);
        }

	  // readLine gives null on an empty file, and after a read error stored stays empty, so the
	  // result is never null.
	  if(stored == null)
	  {
	      stored = "";
	  }
	  stored=stored.trim();
   return stored;
    }
   


}
