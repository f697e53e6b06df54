/*
 * Reads lesson and vocabulary data from two XML files with JDOM. The lesson file holds Lesson_Num
 * elements with entry, qentry and Summary children, and the lexicon file holds Word_Entry elements
 * with lesson, word, w_type, notes and hint children. Both paths sit in fields that must be set
 * through their setters before any lookup. Every lookup parses its file afresh, so nothing is
 * cached and edits to a file show on the next call. Parse and I/O errors are printed to standard
 * output and leave the method's starting value, an empty string or zero, in place.
 */
package DBXML;

import java.io.File;
import java.util.List;

import org.jdom.Document;
import org.jdom.Element;
import org.jdom.input.SAXBuilder;

public class XMLRetriever
{


    /**
     * Path of the lesson XML file read by getLessonNumber, getQList and getSummary; null until
     * set, and new File(null) throws NullPointerException.
     */
    private String LessonDirectory;
    /**
     * Path of the lexicon XML file read by qListGetter, getAnswer, getType, getNotes and getHint.
     */
    private String LexiconDirectory;
    
    public void setLessonDirectory(String direct)
    {
         LessonDirectory = direct;
    }
    public String getLessonDirectory()
    {
         return LessonDirectory;
    }
    public void setLexiconDirectory(String directory)
    {
         LexiconDirectory = directory;
    }
    public String getLexiconDirectory()
    {
         return LexiconDirectory;
    }

    

    /**
     * Returns the integer in the entry child of the Lesson_Num element at zero-based index L_Num.
     * On a parse or I/O error ret stays empty, so Integer.parseInt throws NumberFormatException
     * instead of returning a default.
     */
    public int getLessonNumber(int Q_Num, int L_Num)
    {
        String ret = "";
        
        SAXBuilder builder = new SAXBuilder();

        File xmlFile = new File(LessonDirectory); 

            try 
            {
              
              Document doc = builder.build(xmlFile);
              Element rootNode = doc.getRootElement();
              List lib = rootNode.getChildren("Lesson_Num");

              Element node = (Element) lib.get(L_Num);


                ret = node.getChild("entry").getText();
        
            } catch (java.io.IOException io) {   
	    System.out.println(io.getMessage());
	    }catch (org.jdom.JDOMException jdomex) {
	    System.out.println(jdomex.getMessage());
      
    }
     return( Integer.parseInt(ret));
    }

    /**
     * Counts the Word_Entry elements whose lesson text parses to L_Num; for example lessons 1, 1,
     * 2 with L_Num 1 give 2. Returns 0 if the file cannot be read or parsed.
     */
    public int qListGetter (int L_Num)
    {
        int ret =0;
        SAXBuilder builder = new SAXBuilder();

        File xmlFile = new File(LexiconDirectory); 
       
        int qListSize = 0;
        try
            {
              Document doc = builder.build(xmlFile);
              Element rootNode = doc.getRootElement();
              List lex = rootNode.getChildren("Word_Entry");

              for (int i = 0; i < lex.size(); i++)
              {
                  Element node = (Element) lex.get(i);
                  // Each Word_Entry needs a lesson child holding a plain integer; a missing child
                  // throws NullPointerException and non-numeric text throws NumberFormatException,
                  // and neither is caught here.
                  if (Integer.parseInt(node.getChild("lesson").getText()) == L_Num)
                  {
                      qListSize++;
                  }
              }
              ret = qListSize;
    }catch (java.io.IOException io) {
	    System.out.println(io.getMessage());
	    }catch (org.jdom.JDOMException jdomex) {
	    System.out.println(jdomex.getMessage());

    }
        return ret;
    }
    /**
     * Returns the word of the Word_Entry at index Q_Num when that entry belongs to lesson L_Num,
     * otherwise the word of the first Word_Entry in document order whose lesson is L_Num, and the
     * empty string when none matches.
     */
    public String getAnswer(int Q_Num, int L_Num)
    {
        String ret = new String();
        SAXBuilder builder = new SAXBuilder();

        File xmlFile = new File(LexiconDirectory); 
       
            int Les_Num = 0;
            try
            {
              Document doc = builder.build(xmlFile);
              Element rootNode = doc.getRootElement();

              List lex = rootNode.getChildren("Word_Entry");

              // Q_Num indexes all Word_Entry elements, not those of one lesson, and must be below
              // their count or get throws IndexOutOfBoundsException.
              Element node = (Element) lex.get(Q_Num);
                      
                     String Lesson = node.getChild("lesson").getText();
                     Les_Num = Integer.parseInt(Lesson);


                      if(Les_Num==L_Num)
                      {
                        ret = node.getChild("word").getText();
                      }else{

                          int i = 0;

                           // Scans from index 0 and stops on the first match with node left on it;
                           // with lessons 1, 2, 2 and L_Num 2 the loop ends with i at 2 and node
                           // at index 1. If nothing matches, node ends on the last entry, which
                           // has another lesson, so the check below is needed before reading word.
                           while(Les_Num!=L_Num && i<lex.size())
                            {
                            node = (Element) lex.get(i);
                            Lesson = node.getChild("lesson").getText();
                            Les_Num = Integer.parseInt(Lesson);
                            // Traces each scanned entry on standard output.
                            System.out.println("Lesnum= "+Les_Num+"L_num= "+L_Num);
                            i++;
                            }

                          if(Les_Num==L_Num)
                          {
                            ret = node.getChild("word").getText();
                          }
                      }


              
    }catch (java.io.IOException io) {   
	    System.out.println(io.getMessage());
	    }catch (org.jdom.JDOMException jdomex) {
	    System.out.println(jdomex.getMessage());
      
    }
      return(ret);
    }
    /**
     * Returns the qentry text of the Lesson_Num element at zero-based index Q_Num, with no lesson
     * check or fallback.
     */
    public String getQList(int Q_Num)
    {
        String ret = "";


        SAXBuilder builder = new SAXBuilder();
        File xmlFile = new File(LessonDirectory);
        try
            {
              Document doc = builder.build(xmlFile);
              Element rootNode = doc.getRootElement();

              List lib = rootNode.getChildren("Lesson_Num");


              Element node = (Element) lib.get(Q_Num);

              ret = node.getChild("qentry").getText();

    }catch (java.io.IOException io) {
	    System.out.println(io.getMessage());
	    }catch (org.jdom.JDOMException jdomex) {
	    System.out.println(jdomex.getMessage());

    }
      return(ret);
    }
    /**
     * Returns the Summary of the Lesson_Num whose entry equals L_Num. It first tries index
     * L_Num-1, so lessons stored in order from 1 match at once, e.g. L_Num 3 checks the third
     * element; only when that entry differs does it scan from the start. Returns the empty string
     * when no entry matches.
     */
    public String getSummary(int L_Num)
    {
        String ret = new String();
        SAXBuilder builder = new SAXBuilder();

        File xmlFile = new File(LessonDirectory);
        // L_Num of 0 or below gives a negative index, and get throws IndexOutOfBoundsException,
        // which is not caught.
        int L_Num2 = L_Num-1;
        try
            {
              Document doc = builder.build(xmlFile);
              Element rootNode = doc.getRootElement();
              List lib = rootNode.getChildren("Lesson_Num");
              Element node = (Element) lib.get(L_Num2);


                String Entry = node.getChild("entry").getText();
                  int nEntry = Integer.parseInt(Entry);
                      if(L_Num==nEntry)
                      {
                          ret = node.getChild("Summary").getText();
                       }else
                       {
                            int i=0;
                         // Same first-match scan as in getAnswer, here on the entry value.
                         while(L_Num!=nEntry && i<lib.size())
                          {
                           node = (Element) lib.get(i);
                           Entry = node.getChild("entry").getText();
                            nEntry = Integer.parseInt(Entry);
                               i++;
                          }
                          if(L_Num==nEntry)
                          {
                            ret = node.getChild("Summary").getText();
                          }
                    }
    }catch (java.io.IOException io) {
	    System.out.println(io.getMessage());
	    }catch (org.jdom.JDOMException jdomex) {
	    System.out.println(jdomex.getMessage());
      
    }
      return(ret);
    }
    /**
     * Returns w_type by the same lookup as getAnswer: index Q_Num if its lesson is L_Num, else the
     * first entry of lesson L_Num, else the empty string.
     */
    public String getType(int Q_Num, int L_Num)
    {
        String ret = new String();
            SAXBuilder builder = new SAXBuilder();
            File xmlFile = new File(LexiconDirectory);

            try
            {
              Document doc = builder.build(xmlFile);
              Element rootNode = doc.getRootElement();

              List lex = rootNode.getChildren("Word_Entry");

              Element node = (Element) lex.get(Q_Num);

              String Lesson = node.getChild("lesson").getText();
                     int Les_Num = Integer.parseInt(Lesson);

                      if(Les_Num==L_Num)
                      {
                        ret = node.getChild("w_type").getText();
                     
                      }else{

                          int i = 0;

                           while(Les_Num!=L_Num && i<lex.size())
                            {
                             node = (Element) lex.get(i);
                             Lesson = node.getChild("lesson").getText();
                             Les_Num = Integer.parseInt(Lesson);
                             i++;
                            }
                            if(Les_Num==L_Num)
                            {
                              ret = node.getChild("w_type").getText();
                            }
                          
                      }

               
    }catch (java.io.IOException io) {   
	    System.out.println(io.getMessage());
	    }catch (org.jdom.JDOMException jdomex) {
	    System.out.println(jdomex.getMessage());
      
    }
      return(ret);
    }
    /**
     * Same lookup as getType, returning the notes text.
     */
    public String getNotes(int Q_Num, int L_Num)
    {
        String ret = new String();
            SAXBuilder builder = new SAXBuilder();
            File xmlFile = new File(LexiconDirectory);

            

            try
            {
              Document doc = builder.build(xmlFile);
              Element rootNode = doc.getRootElement();

              List lex = rootNode.getChildren("Word_Entry");

              Element node = (Element) lex.get(Q_Num);

              String Lesson = node.getChild("lesson").getText();
                     int Les_Num = Integer.parseInt(Lesson);

                      if(Les_Num==L_Num)
                      {
                        ret = node.getChild("notes").getText();

                      }else{

                          int i = 0;

                          while(Les_Num!=L_Num && i<lex.size())
                            {
                            node = (Element) lex.get(i);
                            Lesson = node.getChild("lesson").getText();
                            Les_Num = Integer.parseInt(Lesson);
                            i++;
                            }
                            
                            if(Les_Num==L_Num)
                            {
                              ret = node.getChild("notes").getText();
                            }
                       }
    }catch (java.io.IOException io) {
	    System.out.println(io.getMessage());
	    }catch (org.jdom.JDOMException jdomex) {
	    System.out.println(jdomex.getMessage());

    }
      return(ret);
    }
    /**
     * Same lookup as getType, returning the hint text.
     */
    public String getHint(int Q_Num, int L_Num)
    {
        String ret = new String();
            SAXBuilder builder = new SAXBuilder();
            File xmlFile = new File(LexiconDirectory);
            try
            {
              Document doc = builder.build(xmlFile);
              Element rootNode = doc.getRootElement();

              List lex = rootNode.getChildren("Word_Entry");

              Element node = (Element) lex.get(Q_Num);

              String Lesson = node.getChild("lesson").getText();
                    int  Les_Num = Integer.parseInt(Lesson);

                      if(Les_Num==L_Num)
                      {
                        ret = node.getChild("hint").getText();

                      }else{

                          int i = 0;

                          while(Les_Num!=L_Num && i<lex.size())
                            {
                              node = (Element) lex.get(i);
                              Lesson = node.getChild("lesson").getText();
                              Les_Num = Integer.parseInt(Lesson);
                              i++;
                            }
                           
                            if(Les_Num==L_Num)
                            {
                              ret = node.getChild("hint").getText();
                            }
                         }
               
    }catch (java.io.IOException io) {
	    System.out.println(io.getMessage());
	    }catch (org.jdom.JDOMException jdomex) {
	    System.out.println(jdomex.getMessage());

    }
      return(ret);
       
    }


}
