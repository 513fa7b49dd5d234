/*
 * Reads a user-chosen, delimited text file and deletes matching records from a record store opened
 * through CFile. The constructor does all the work: getTextFilesProcess sets textPath, then dmlist
 * is opened and started. Each data line is split into fields and loaded into a twelve-slot array,
 * and checkName moves a leading title off the second field. Columns are then cut to their length
 * limits. delFile builds a key from two fields, checks the matched record's workDate and fileName,
 * deletes it when both tests pass, and counts it in count. Any exception ends the run and only its
 * message is printed.
 */
package rte.bl.underwrite.directmarketing;

import java.io.RandomAccessFile;

import javax.swing.JFileChooser;

import manit.Mrecord;

import utility.cfile.CFile;

/**
 * The only entry point is main, which runs the whole job from the constructor; there is no method
 * to call afterwards.
 */
class NewDDuplicate {
    /**
     * Record store shared by the constructor, which opens and starts it, and by delFile, which
     * looks up, reads and deletes records in it.
     */
    Mrecord dmlist;
    /**
     * Incremented in delFile just before each delete call, so it counts attempted deletes whether
     * or not delete returns true.
     */
    int count = 0;
    /**
     * Directory prefix built from classPath; the constructor prepends it to the fileName argument.
     */
    String path = manit.M.classPath("rte/bl/underwrite/directmarketing");
    /**
     * textPath stays empty until getTextFilesProcess records an approved choice; the reader in the
     * constructor opens whatever it holds at that moment.
     */
    String textPath = "", fdNameTxt = null, textName;
    /**
     * Steps must run in this order: pick the file, open and start dmlist, skip the header line,
     * then process each data line. delFile relies on dmlist already being open.
     */
    NewDDuplicate(String fileName){//---Constructor Method------------------     
        try {
 //---lead data---//
            getTextFilesProcess();  
           // Opened before reading begins because delFile uses this handle for every processed
           // line.
           dmlist = CFile.opens("dmlistname@cunderwrite");//Open DM LIST 
           dmlist.start(0);            
            System.out.println("-------- after open dmlist ");
            fileName = path+fileName.trim();
            System.out.println("-------fileName "+fileName);           
            // Read-only access, and the file is read line by line with readLine only.
            RandomAccessFile RLead = new RandomAccessFile(textPath, "r");
            
            //====== Declare Array
            String[] Duplicate = {" ", " ", " ", " ", " ", " ", " ", " ", " ", manit.M.clears('0',8), "0", " "};
            int i;
            String txtFormat;
            // Running sequence as a string, advanced only for lines that reach delFile, so skipped
            // lines leave no gaps in it.
            String custseq = "0";
              
            System.out.println("--------");
            // The first line is treated as a header and discarded, so a file with only a header
            // processes nothing.
            txtFormat=RLead.readLine();//heading
            System.out.println("--------");
            // maximum length per column, -1 means no limit
            int[] mxl = {-1,20,30,30,200,20,20,20,20,20,9,13,1,-1,-1};
            // Runs until readLine returns null at end of file; each pass handles one data line
            // independently, apart from custseq and count.
            for(txtFormat = RLead.readLine();
                txtFormat != null;
                txtFormat = RLead.readLine()){
                 // Mapping '|' to '!' lets either character act as the separator with one split.
                 // Adjacent separators give empty fields, while trailing empty fields are dropped
                 // by split and stay "" from the reset.
                 txtFormat=txtFormat.replace('|','!');
                 String[] fStatus=txtFormat.split("!");
                // Clearing every slot keeps values from the previous line from leaking into slots
                // that this line's fields do not reach.
                for(i=0;i<Duplicate.length;i++)
                    Duplicate[i]="";
                // Field 0 is stored without stou, unlike the later fields; checkName and the
                // empty-check below work on this raw value.
                Duplicate[1]= fStatus[0]; 
                // Field j goes to slot j+1, so a line can fill slots up to 11 with at most eleven
                // fields; slot 0 is left for the sequence number.
                for (int j = 1; j<fStatus.length;j++){
                    Duplicate [j+1]=manit.M.stou(fStatus[j])  ;
               }

               System.out.println("before checkName");
               // Passes slot 1 and slot 2. The result gives either the title and the rest of slot
               // 2, or the two inputs unchanged when no title prefix matches.
               String[] url =checkName(Duplicate[1],Duplicate[2]);
               // Slot 1 is replaced only when it is blank. If a title was split off it takes that
               // title, otherwise it takes the blank value itself, passed through stou.
               if(Duplicate[1].trim().length()==0)Duplicate[1]= manit.M.stou(url[0]);
               
                 System.out.println("Duplicate Data="+txtFormat);//check  text
                 System.out.println("-----citizen "+Duplicate[11]);
                
                 System.out.println("=======999 ");

                   Duplicate[1]=Duplicate[1].trim();
                   // Slot 2 takes the remainder after any title, so a title never becomes part of
                   // the delete key.
                   Duplicate[2]=url[1];
                   Duplicate[3]=Duplicate[3].trim();
                   
                // Lines where both key parts are empty are skipped entirely: no truncation, no
                // sequence number and no delFile call. Slot 2 is tested without trimming, so
                // spaces alone let a line through.
                if(Duplicate[2].length()!=0 || Duplicate[3].length()!=0){
                                  // A positive limit cuts longer values to their first mxl[i]
                                  // characters, e.g. a 45-character slot 3 becomes 30. A limit of
                                  // -1 leaves the slot untouched.
                                  for (i=0;i<Duplicate.length;i++){
                                        if (mxl[i]>0&&Duplicate[i].length()>mxl[i]){
                                            Duplicate[i]=Duplicate[i].substring(0,mxl[i]);
                                            if(i==10)
                                             System.out.println(i+"---Chk format--"+Duplicate[i]);
      }
                                   }
                                   
                              // The sequence is advanced through addnum by "1" and written to slot
                              // 0, after truncation, so the 0 slot's limit of -1 has no effect on
                              // it.
                              custseq = manit.M.addnum(custseq,"1");
                        Duplicate[0] = custseq;
                       System.out.println("------9999 ------"+Duplicate.length);
                                 // Trimmed again here because delFile pads each part to a fixed
                                 // width; stray edge spaces would change the key.
                                 delFile(Duplicate[2].trim(),Duplicate[3].trim()) ;
                                 System.out.println(" Count "+count);
             }
               }
            
            
        System.out.println("=======================================================");
        System.out.println("=======================File Success=====================");
        System.out.println("========================================================");
       } catch (Exception errOpen) {
           // Any failure, including a missing file or a bad line, stops processing of all later
           // lines; records already deleted stay deleted.
           System.out.println("Error ---------- "+errOpen.getMessage());
           
        }
    }
    /**
     * Sets textPath to the chosen file's absolute path, and textName to its bare name, only when
     * the dialog is approved; otherwise both fields keep their previous values.
     */
    void getTextFilesProcess()  
    {
    String startAT = "/c/rte/bl/underwrite/directmarketing/";
    // The fixed start directory only sets where the dialog opens; the user can navigate elsewhere.
    JFileChooser fc = new JFileChooser(startAT);
    // A null parent leaves the dialog without an owner window; the call blocks until the user
    // approves or cancels.
    if ( fc.showOpenDialog( null ) == JFileChooser.APPROVE_OPTION ) 
            {
                String dirName=fc.getCurrentDirectory().getName();//Dir
                textName = fc.getSelectedFile().getName();//txtName
                fdNameTxt = startAT+textName;
                // This overwrites the value built from startAT just above, so the final path
                // always comes from the actual selection, even outside the start directory.
                fdNameTxt = fc.getSelectedFile().getAbsolutePath();
                textPath= fdNameTxt;
            
            }
    }
    /**
     * Deletes a record only when three conditions hold in turn: the combined key is found,
     * workDate compares equal to the fixed value, and fileName has at least two characters
     * starting with "AQ".
     */
    void delFile(String customer, String author){
        // Each part is extended with clears sized by 30 minus its length, and the two are joined
        // for the lookup. A part of 30 characters or more gets a count of zero or less, a case the
        // constructor's 30-character truncation of slots 2 and 3 normally prevents.
        customer  = customer   +manit.M.clears(' ',30-customer.length());
        author  = author   +manit.M.clears(' ',30-author.length());
        int j=0;
        System.out.println("-----delFile ");
        // workDate and fileName are read, and delete is called, only when equal accepts the
        // combined key; otherwise only the diagnostic check below can run.
        if(dmlist.equal(customer+author)  ) {
                System.out.println("----before workDate ");
                System.out.println("----workDate "+dmlist.get("workDate"));
                // cmps returning 0 is treated as a match. Records with any other workDate are
                // kept, even if fileName starts with "AQ".
                if(manit.M.cmps(dmlist.get("workDate"),"25521215")==0)
                {
                     System.out.println("----before FileName ");

                                  System.out.println("------FileName "+dmlist.get("fileName"));
                                  // The length check comes first so that substring(0,2) cannot
                                  // throw on a one-character or empty fileName.
                                  if(dmlist.get("fileName").trim().length()>=2   ){
                                      if(manit.M.cmps(dmlist.get("fileName").substring(0,2),"AQ")==0   ){
                                         // The count goes up before delete runs, so a delete that
                                         // returns false is still counted.
                                         count++;
                                         System.out.println("-----before delete ---");
                                         boolean value = dmlist.delete();
                                         System.out.println("-----after delete ---"+value);

                                    }
                                  }
             }
      }
         // One fixed pair of name values, given as escaped literals, triggers a print of the
         // current record's fields. This branch deletes nothing, and it runs whether or not the
         // lookup above matched.
         if(   manit.M.cmps(customer.trim(),manit.M.stou("\u00c7\u00c3\u00c3\u00b3\u00c3\u00d1\u00b5\u00b9\u00ec"))   ==0 
                        && manit.M.cmps(author.trim(),manit.M.stou("\u00e2\u00c1\u00c3\u00d2\u00a1\u00d8\u00c5"))   ==0  )
                 {
                  System.out.println("999check---workDate "+dmlist.get("workDate"));
                  System.out.println("999check----FileName "+dmlist.get("fileName"));    
        
   }}
 /**
  * Tries a fixed list of title prefixes against the second argument in order, and the first match
  * wins. Each test needs the value to be strictly longer than the prefix, so a value that is only
  * a title is never split. For example, an eight-character value whose first five characters
  * compare equal to stou("KHUN.") yields url[0] = "KHUN." and url[1] = its last three characters.
  * When nothing matches, both inputs come back unchanged.
  */
 String[] checkName (String ชื่อ ,String นามสกุล) {

 // Index 0 carries the first name value or the detected title, and index 1 the second value or
 // what follows the title.
 String[] url=new String[2];
 url[0]=ชื่อ;
 url[1]=นามสกุล;
// Splits a leading title off the second value: url[0] gets the title, url[1] the rest.
if (นามสกุล.length()>4 && manit.M.cmps(นามสกุล.substring(0,4),manit.M.stou("\u00a4\u00d8\u00b3."))==0)
{
    // The title is stored as the literal without stou, and the caller applies stou to url[0] when
    // it uses it. This branch comes first because its prefix extends the three-character one
    // tested next.
    url[0]="\u00a4\u00d8\u00b3";
    url[1]=นามสกุล.substring(4);
    
}
else if (นามสกุล.length()>3 && manit.M.cmps(นามสกุล.substring(0,3),manit.M.stou("\u00a4\u00d8\u00b3"))==0   && นามสกุล.charAt(3)!=manit.M.stou('\u00d0') && นามสกุล.charAt(3)!=manit.M.stou('\u00d2') && นามสกุล.charAt(3)!=manit.M.stou('\u00d4') && นามสกุล.charAt(3)!=manit.M.stou('\u00d5') && นามสกุล.charAt(3)!=manit.M.stou('\u00d8') && นามสกุล.charAt(3)!=manit.M.stou('\u00d9') && นามสกุล.charAt(3)!=manit.M.stou('\u00d1') && นามสกุล.charAt(3)!=manit.M.stou('\u00d3') && นามสกุล.charAt(3)!=manit.M.stou('\u00d7') && นามสกุล.charAt(3)!=manit.M.stou('\u00e8') && นามสกุล.charAt(3)!=manit.M.stou('\u00e9') && นามสกุล.charAt(3)!=manit.M.stou('\u00ea') && นามสกุล.charAt(3)!=manit.M.stou('\u00eb')&& นามสกุล.charAt(3)!=manit.M.stou('\u00d1') )
{
    // The character after the prefix is checked against a set of excluded characters, so a word
    // that merely begins with these three characters is not taken as a title.
    url[0]="\u00a4\u00d8\u00b3";
    url[1]=นามสกุล.substring(3);

}
else if (นามสกุล.length()>5 && manit.M.cmps(นามสกุล.substring(0,5),manit.M.stou("KHUN."))==0)
{
    // A five-character prefix compared through stou; the rest starts right after it, with no
    // trimming of spaces.
    url[0]="KHUN.";
    url[1]=นามสกุล.substring(5);

}
else if (นามสกุล.length()>3 && manit.M.cmps(นามสกุล.substring(0,3),manit.M.stou("\u00b9\u00d2\u00c2"))==0   && นามสกุล.charAt(3)!=manit.M.stou('\u00d0') && นามสกุล.charAt(3)!=manit.M.stou('\u00d2') && นามสกุล.charAt(3)!=manit.M.stou('\u00d4') && นามสกุล.charAt(3)!=manit.M.stou('\u00d5') && นามสกุล.charAt(3)!=manit.M.stou('\u00d8') && นามสกุล.charAt(3)!=manit.M.stou('\u00d9') && นามสกุล.charAt(3)!=manit.M.stou('\u00d1') && นามสกุล.charAt(3)!=manit.M.stou('\u00d3') && นามสกุล.charAt(3)!=manit.M.stou('\u00d7') && นามสกุล.charAt(3)!=manit.M.stou('\u00e8') && นามสกุล.charAt(3)!=manit.M.stou('\u00e9') && นามสกุล.charAt(3)!=manit.M.stou('\u00ea') && นามสกุล.charAt(3)!=manit.M.stou('\u00eb')&& นามสกุล.charAt(3)!=manit.M.stou('\u00d1') && !(นามสกุล.length()>8 && manit.M.cmps(นามสกุล.substring(0,8),manit.M.stou("\u00b9\u00d2\u00c2\u00e1\u00be\u00b7\u00c2\u00ec"))==0))
{
    // Besides the same next-character test, this branch rejects values that begin with a longer
    // eight-character prefix sharing these three characters, so the later eight-character branch
    // can match them instead.
    url[0]="\u00b9\u00d2\u00c2";
    url[1]=นามสกุล.substring(3);

}
else if (นามสกุล.length()>6 && manit.M.cmps(นามสกุล.substring(0,6),manit.M.stou("\u00b9\u00d2\u00a7\u00ca\u00d2\u00c7"))==0   && นามสกุล.charAt(6)!=manit.M.stou('\u00d0') && นามสกุล.charAt(6)!=manit.M.stou('\u00d2') && นามสกุล.charAt(6)!=manit.M.stou('\u00d4') && นามสกุล.charAt(6)!=manit.M.stou('\u00d5') && นามสกุล.charAt(6)!=manit.M.stou('\u00d8') && นามสกุล.charAt(6)!=manit.M.stou('\u00d9') && นามสกุล.charAt(6)!=manit.M.stou('\u00d1') && นามสกุล.charAt(6)!=manit.M.stou('\u00d3') && นามสกุล.charAt(6)!=manit.M.stou('\u00d7') && นามสกุล.charAt(6)!=manit.M.stou('\u00e8') && นามสกุล.charAt(6)!=manit.M.stou('\u00e9') && นามสกุล.charAt(6)!=manit.M.stou('\u00ea') && นามสกุล.charAt(6)!=manit.M.stou('\u00eb') )
{
    // The six-character prefix is tested before the three-character one that it starts with;
    // reversing the two branches would make the shorter one always win.
    url[0]="\u00b9\u00d2\u00a7\u00ca\u00d2\u00c7";
    url[1]=นามสกุล.substring(6);

}
else if (นามสกุล.length()>3 && manit.M.cmps(นามสกุล.substring(0,3),manit.M.stou("\u00b9\u00d2\u00a7"))==0   && นามสกุล.charAt(3)!=manit.M.stou('\u00d0') && นามสกุล.charAt(3)!=manit.M.stou('\u00d2') && นามสกุล.charAt(3)!=manit.M.stou('\u00d4') && นามสกุล.charAt(3)!=manit.M.stou('\u00d5') && นามสกุล.charAt(3)!=manit.M.stou('\u00d8') && นามสกุล.charAt(3)!=manit.M.stou('\u00d9') && นามสกุล.charAt(3)!=manit.M.stou('\u00d1') && นามสกุล.charAt(3)!=manit.M.stou('\u00d3') && นามสกุล.charAt(3)!=manit.M.stou('\u00d7') && นามสกุล.charAt(3)!=manit.M.stou('\u00e8') && นามสกุล.charAt(3)!=manit.M.stou('\u00e9') && นามสกุล.charAt(3)!=manit.M.stou('\u00ea') && นามสกุล.charAt(3)!=manit.M.stou('\u00eb')&& นามสกุล.charAt(3)!=manit.M.stou('\u00d1'))
{
    url[0]="\u00b9\u00d2\u00a7";
    url[1]=นามสกุล.substring(3);

}
else if (นามสกุล.length()>8 && manit.M.cmps(นามสกุล.substring(0,8),manit.M.stou("\u00b9\u00d2\u00c2\u00e1\u00be\u00b7\u00c2\u00ec"))==0)
{
    // Reached only because the earlier three-character branch explicitly excludes this longer
    // prefix.
    url[0]="\u00b9\u00d2\u00c2\u00e1\u00be\u00b7\u00c2\u00ec";
    url[1]=นามสกุล.substring(8);

}
else if (นามสกุล.length()>3 && manit.M.cmps(นามสกุล.substring(0,3),manit.M.stou("\u00b4\u00c3."))==0)
{
    url[0]="\u00b4\u00c3."; 
    url[1]=นามสกุล.substring(3);
}
else if (นามสกุล.length()>2 && manit.M.cmps(นามสกุล.substring(0,2),manit.M.stou("\u00c8."))==0)
{
    url[0]="\u00c8.";
    url[1]=นามสกุล.substring(2);

}
else if (นามสกุล.length()>8 && manit.M.cmps(นามสกุล.substring(0,8),manit.M.stou("\u00be\u00d1\u00b9\u00a8\u00e8\u00d2\u00e2\u00b7"))==0)
{
    url[0]="\u00be\u00d1\u00b9\u00a8\u00e8\u00d2\u00e2\u00b7"; 
    url[1]=นามสกุล.substring(8);

}
else if (นามสกุล.length()>6 && manit.M.cmps(นามสกุล.substring(0,6),manit.M.stou("\u00be.\u00b5.\u00b5."))==0)
{

    url[0]="\u00be.\u00b5.\u00b5.";
    url[1]=นามสกุล.substring(6);

}
else if (นามสกุล.length()>4 && manit.M.cmps(นามสกุล.substring(0,4),manit.M.stou("\u00b9.\u00ca."))==0)
{
    url[0]="\u00b9.\u00ca.";
    url[1]=นามสกุล.substring(4);

}
else if (นามสกุล.length()>6 && manit.M.cmps(นามสกุล.substring(0,6),manit.M.stou("\u00be.\u00a8.\u00cd."))==0)
{
    url[0]="\u00be.\u00a8.\u00cd.";
    url[1]=นามสกุล.substring(6);

}
else if (นามสกุล.length()>6 && manit.M.cmps(นามสกุล.substring(0,6),manit.M.stou("\u00a8.\u00ca.\u00cd."))==0)
{
    url[0]="\u00a8.\u00ca.\u00cd.";
    url[1]=นามสกุล.substring(6);

}
else if (นามสกุล.length()>6 && manit.M.cmps(นามสกุล.substring(0,6),manit.M.stou("\u00b9.\u00c7.\u00cd."))==0)
{
    url[0]="\u00b9.\u00c7.\u00cd.";
    url[1]=นามสกุล.substring(6);

}
else if (นามสกุล.length()>4 && manit.M.cmps(นามสกุล.substring(0,4),manit.M.stou("\u00b9.\u00b7."))==0)
{
    url[0]="\u00b9.\u00b7.";
    url[1]=นามสกุล.substring(4);

}
else if (นามสกุล.length()>4 && manit.M.cmps(นามสกุล.substring(0,4),manit.M.stou("\u00b4.\u00b5."))==0)
{
    url[0]="\u00b4.\u00b5.";
    url[1]=นามสกุล.substring(4);

}
else if (นามสกุล.length()>11 && manit.M.cmps(นามสกุล.substring(0,11),manit.M.stou("\u00c7\u00e8\u00d2\u00b7\u00d5\u00e8 \u00c3.\u00b7."))==0)
{
    url[0]="\u00c7\u00e8\u00d2\u00b7\u00d5\u00e8 \u00c3.\u00b7.";
    url[1]=นามสกุล.substring(11);

}
else if (นามสกุล.length()>6 && manit.M.cmps(นามสกุล.substring(0,6),manit.M.stou("\u00ca.\u00b5.\u00b7."))==0)
{
    url[0]="\u00ca.\u00b5.\u00b7.";
    url[1]=นามสกุล.substring(6);

}
else if (นามสกุล.length()>6 && manit.M.cmps(นามสกุล.substring(0,6),manit.M.stou("\u00be.\u00b5.\u00b7."))==0)
{
    url[0]="\u00be.\u00b5.\u00b7.";
    url[1]=นามสกุล.substring(6);

}
else if (นามสกุล.length()>2 && manit.M.cmps(นามสกุล.substring(0,2),manit.M.stou("\u00cd."))==0)
{
    url[0]="\u00cd.";
    url[1]=นามสกุล.substring(2);

}
else if (นามสกุล.length()>3 && manit.M.cmps(นามสกุล.substring(0,3),manit.M.stou("\u00b4\u00c3."))==0)
{
     url[0]="\u00b4\u00c3.";
     url[1]=นามสกุล.substring(3);

}
else if (นามสกุล.length()>2 && manit.M.cmps(นามสกุล.substring(0,2),manit.M.stou("\u00c8."))==0)
{
    url[0]="\u00c8.";
    url[1]=นามสกุล.substring(2);

}
else if (นามสกุล.length()>6 && manit.M.cmps(นามสกุล.substring(0,6),manit.M.stou("\u00be.\u00b5.\u00b5."))==0)
{
    url[0]="\u00be.\u00b5.\u00b5.";
    url[1]=นามสกุล.substring(6);

}
else if (นามสกุล.length()>4 && manit.M.cmps(นามสกุล.substring(0,4),manit.M.stou("\u00b9.\u00ca."))==0)
{
    url[0]="\u00b9.\u00ca.";
    url[1]=นามสกุล.substring(4);

}
else if (นามสกุล.length()>6 && manit.M.cmps(นามสกุล.substring(0,6),manit.M.stou("\u00be.\u00a8.\u00cd."))==0)
{
    url[0]="\u00be.\u00a8.\u00cd.";
    url[1]=นามสกุล.substring(6);

}
else if (นามสกุล.length()>6 && manit.M.cmps(นามสกุล.substring(0,6),manit.M.stou("\u00a8.\u00ca.\u00cd."))==0)
{
    url[0]="\u00a8.\u00ca.\u00cd.";
    url[1]=นามสกุล.substring(6);
    url[1]=นามสกุล.substring(6);

}
else if (นามสกุล.length()>6 && manit.M.cmps(นามสกุล.substring(0,6),manit.M.stou("\u00b9.\u00c7.\u00cd."))==0)
{
    url[0]="\u00b9.\u00c7.\u00cd.";
    url[1]=นามสกุล.substring(6);

}
else if (นามสกุล.length()>4 && manit.M.cmps(นามสกุล.substring(0,4),manit.M.stou("\u00b9.\u00b7."))==0)
{
    url[0]="\u00b9.\u00b7.";
    url[1]=นามสกุล.substring(4);

}
else if (นามสกุล.length()>6 && manit.M.cmps(นามสกุล.substring(0,6),manit.M.stou("\u00ca.\u00b5.\u00b7."))==0)
{
    url[0]="\u00ca.\u00b5.\u00b7.";
    url[1]=นามสกุล.substring(6);

}
else if (นามสกุล.length()>6 && manit.M.cmps(นามสกุล.substring(0,6),manit.M.stou("\u00be.\u00b5.\u00b7."))==0)
{
    url[0]="\u00be.\u00b5.\u00b7.";
    url[1]=นามสกุล.substring(6);

}
else if (นามสกุล.length()>6 && manit.M.cmps(นามสกุล.substring(0,6),manit.M.stou("\u00be.\u00a8.\u00a8."))==0)
{
    url[0]="\u00be.\u00a8.\u00a8.";
    url[1]=นามสกุล.substring(6);

}
else if (นามสกุล.length()>6 && manit.M.cmps(นามสกุล.substring(0,6),manit.M.stou("\u00c3.\u00b5.\u00cd."))==0)
{
    url[0]="\u00c3.\u00b5.\u00cd.";
    url[1]=นามสกุล.substring(6);

}
else if (นามสกุล.length()>6 && manit.M.cmps(นามสกุล.substring(0,6),manit.M.stou("\u00c3.\u00b5.\u00b5."))==0)
{
    url[0]="\u00c3.\u00b5.\u00b5.";
    url[1]=นามสกุล.substring(6);

}
else if (นามสกุล.length()>6 && manit.M.cmps(นามสกุล.substring(0,6),manit.M.stou("\u00ca.\u00b5.\u00cd."))==0)
{
   url[0]="\u00ca.\u00b5.\u00cd.";
   url[1]=นามสกุล.substring(6);

}
else if (นามสกุล.length()>12 && manit.M.cmps(นามสกุล.substring(0,12),manit.M.stou("\u00e0\u00c3\u00d7\u00cd\u00cd\u00d2\u00a1\u00d2\u00c8\u00e0\u00cd\u00a1"))==0)
{
    url[0]="\u00e0\u00c3\u00d7\u00cd\u00cd\u00d2\u00a1\u00d2\u00c8\u00e0\u00cd\u00a1";
    url[1]=นามสกุล.substring(12);

}
else if (นามสกุล.length()>6 && manit.M.cmps(นามสกุล.substring(0,6),manit.M.stou("\u00be.\u00a8.\u00cd."))==0)
{
    url[0]="\u00be.\u00a8.\u00cd.";
    url[1]=นามสกุล.substring(6);

}
else if (นามสกุล.length()>4 && manit.M.cmps(นามสกุล.substring(0,4),manit.M.stou("\u00c3.\u00b7."))==0)
{
    url[0]="\u00c3.\u00b7.";
    url[1]=นามสกุล.substring(4);

}
else if (นามสกุล.length()>4 && manit.M.cmps(นามสกุล.substring(0,4),manit.M.stou("\u00a8.\u00cd."))==0)
{url[0]="\u00a8.\u00cd.";
    url[1]=นามสกุล.substring(4);

}
else if (นามสกุล.length()>3 && manit.M.cmps(นามสกุล.substring(0,3),manit.M.stou("\u00be\u00ad."))==0)
{
    url[0]="\u00be\u00ad.";
    url[1]=นามสกุล.substring(3);

}
else if (นามสกุล.length()>3 && manit.M.cmps(นามสกุล.substring(0,3),manit.M.stou("\u00b9\u00be."))==0)
{
     url[0]="\u00b9\u00be.";
     url[1]=นามสกุล.substring(3);

}
else if (นามสกุล.length()>3 && manit.M.cmps(นามสกุล.substring(0,3),manit.M.stou("\u00b9\u00ca."))==0)
{
    url[0]="\u00b9\u00ca.";
    url[1]=นามสกุล.substring(3);

}
else if (นามสกุล.length()>3 && manit.M.cmps(นามสกุล.substring(0,3),manit.M.stou("\u00b4\u00b5."))==0)
{
    url[0]="\u00b4\u00b5.";
    url[1]=นามสกุล.substring(3);

}
else if (นามสกุล.length()>4 && manit.M.cmps(นามสกุล.substring(0,4),manit.M.stou("\u00be.\u00b7."))==0 && !(นามสกุล.length()>8 && manit.M.cmps(นามสกุล.substring(0,8),manit.M.stou("\u00be.\u00b7.\u00cb\u00ad\u00d4\u00a7"))==0))
{
    // Values starting with the longer eight-character form of this prefix are excluded here so
    // that they reach their own branch further down.
    url[0]="\u00be.\u00b7.";
    url[1]=นามสกุล.substring(4);

}
else if (นามสกุล.length()>4 && manit.M.cmps(นามสกุล.substring(0,4),manit.M.stou("\u00be.\u00cd."))==0 && !(นามสกุล.length()>8 && manit.M.cmps(นามสกุล.substring(0,8),manit.M.stou("\u00be.\u00cd.\u00cb\u00ad\u00d4\u00a7"))==0))
{
    url[0]="\u00be.\u00cd.";
    url[1]=นามสกุล.substring(4);

}
else if (นามสกุล.length()>4 && manit.M.cmps(นามสกุล.substring(0,4),manit.M.stou("\u00ca.\u00cd."))==0)
{
    url[0]="\u00ca.\u00cd.";
    url[1]=นามสกุล.substring(4);

}
else if (นามสกุล.length()>7 && manit.M.cmps(นามสกุล.substring(0,7),manit.M.stou("\u00c3\u00e9\u00cd\u00c2\u00b5\u00c3\u00d5"))==0)
{
    url[0]="\u00c3\u00e9\u00cd\u00c2\u00b5\u00c3\u00d5";
    url[1]=นามสกุล.substring(7);

}
else if (นามสกุล.length()>8 && manit.M.cmps(นามสกุล.substring(0,8),manit.M.stou("\u00be.\u00b7.\u00cb\u00ad\u00d4\u00a7"))==0)
{
    // Matches the longer form that the four-character branch above refuses, so the whole eight
    // characters go into url[0].
    url[0]="\u00be.\u00b7.\u00cb\u00ad\u00d4\u00a7";
    url[1]=นามสกุล.substring(8);

 }
else if (นามสกุล.length()>7 && manit.M.cmps(นามสกุล.substring(0,7),manit.M.stou("\u00be.\u00b7\u00cb\u00ad\u00d4\u00a7"))==0)
{
    url[0]="\u00be.\u00b7\u00cb\u00ad\u00d4\u00a7";

  url[1]=นามสกุล.substring(7);

   }
else if (นามสกุล.length()>8 && manit.M.cmps(นามสกุล.substring(0,8),manit.M.stou("\u00be.\u00cd.\u00cb\u00ad\u00d4\u00a7"))==0)
{
    url[0]="\u00be.\u00cd.\u00cb\u00ad\u00d4\u00a7";
    url[1]=นามสกุล.substring(8);

 }
else if (นามสกุล.length()>7 && manit.M.cmps(นามสกุล.substring(0,7),manit.M.stou("\u00bc\u00aa.\u00c8\u00b5\u00c3."))==0)
{
    url[0]="\u00bc\u00aa.\u00c8\u00b5\u00c3.";
    url[1]=นามสกุล.substring(7);

}
else if (นามสกุล.length()>6 && manit.M.cmps(นามสกุล.substring(0,6),manit.M.stou("\u00c3\u00c8.\u00b4\u00c3."))==0)
{
    url[0]="\u00c3\u00c8.\u00b4\u00c3."; 
    url[1]=นามสกุล.substring(6);

}
else if (นามสกุล.length()>3 && manit.M.cmps(นามสกุล.substring(0,3),manit.M.stou("\u00c3\u00c8."))==0)
{
    url[0]="\u00c3\u00c8.";
    url[1]=นามสกุล.substring(3);

}
else if (นามสกุล.length()>6 && manit.M.cmps(นามสกุล.substring(0,6),manit.M.stou("\u00bc\u00c8.\u00b4\u00c3."))==0)
{
    url[0]="\u00bc\u00c8.\u00b4\u00c3."; 
    url[1]=นามสกุล.substring(6);

}
else if (นามสกุล.length()>3 && manit.M.cmps(นามสกุล.substring(0,3),manit.M.stou("\u00bc\u00c8."))==0 && !(นามสกุล.length()>11 && manit.M.cmps(นามสกุล.substring(0,11),manit.M.stou("\u00bc\u00c8. \u00b4\u00c3. \u00c0\u00ad."))==0))
{
    url[0]="\u00bc\u00c8.";
    url[1]=นามสกุล.substring(3);

}
else if (นามสกุล.length()>3 && manit.M.cmps(นามสกุล.substring(0,3),manit.M.stou("\u00b9\u00ad."))==0)
{
    url[0]="\u00b9\u00ad.";
    url[1]=นามสกุล.substring(3);

}
else if (นามสกุล.length()>6 && manit.M.cmps(นามสกุล.substring(0,6),manit.M.stou("\u00a8\u00e8\u00d2\u00e0\u00cd\u00a1"))==0)
{
    url[0]="\u00a8\u00e8\u00d2\u00e0\u00cd\u00a1";
    url[1]=นามสกุล.substring(6);

}
else if (นามสกุล.length()>7 && manit.M.cmps(นามสกุล.substring(0,7),manit.M.stou("\u00c3\u00e9\u00cd\u00c2\u00e0\u00cd\u00a1"))==0)
{
    url[0]="\u00c3\u00e9\u00cd\u00c2\u00e0\u00cd\u00a1";
    url[1]=นามสกุล.substring(7);

}
else if (นามสกุล.length()>7 && manit.M.cmps(นามสกุล.substring(0,7),manit.M.stou("\u00e0\u00c3\u00d7\u00cd\u00e0\u00cd\u00a1"))==0)
{
    url[0]="\u00e0\u00c3\u00d7\u00cd\u00e0\u00cd\u00a1";
    url[1]=นามสกุล.substring(7);

}
else if (นามสกุล.length()>5 && manit.M.cmps(นามสกุล.substring(0,5),manit.M.stou("\u00ca\u00be.\u00ad."))==0)
{
    url[0]="\u00ca\u00be.\u00ad.";
    url[1]=นามสกุล.substring(5);

}
else if (นามสกุล.length()>3 && manit.M.cmps(นามสกุล.substring(0,3),manit.M.stou("\u00b9\u00be."))==0)
{
    url[0]="\u00b9\u00be."; 
    url[1]=นามสกุล.substring(3);

}
else if (นามสกุล.length()>11 && manit.M.cmps(นามสกุล.substring(0,11),manit.M.stou("\u00bc\u00c8. \u00b4\u00c3. \u00c0\u00ad."))==0)
{
    // Reached only because the shorter three-character branch above excludes values starting with
    // this eleven-character prefix.
    url[0]="\u00bc\u00c8. \u00b4\u00c3. \u00c0\u00ad."; 
    url[1]=นามสกุล.substring(11);

}
else if (นามสกุล.length()>6 && manit.M.cmps(นามสกุล.substring(0,6),manit.M.stou("\u00be.\u00b5.\u00be."))==0)
{
    url[0]="\u00be.\u00b5.\u00be.";
    url[1]=นามสกุล.substring(6);

}
else if (นามสกุล.length()>6 && manit.M.cmps(นามสกุล.substring(0,6),manit.M.stou("\u00c3.\u00b5.\u00b7."))==0)
{
    url[0]="\u00c3.\u00b5.\u00b7.";
    url[1]=นามสกุล.substring(6);

}
else if (นามสกุล.length()>3 && manit.M.cmps(นามสกุล.substring(0,3),manit.M.stou("\u00c3\u00b7."))==0)
{
    url[0]="\u00c3\u00b7.";
    url[1]=นามสกุล.substring(3);

}
else if (นามสกุล.length()>4 && manit.M.cmps(นามสกุล.substring(0,4),manit.M.stou("\u00c3.\u00cd."))==0)
{
    url[0]="\u00c3.\u00cd.";
    url[1]=นามสกุล.substring(4);

}
else if (นามสกุล.length()>4 && manit.M.cmps(นามสกุล.substring(0,4),manit.M.stou("\u00be.\u00ad."))==0)
{
  url[0]="\u00be.\u00ad.";
  url[1]=นามสกุล.substring(4);

}
else if (นามสกุล.length()>4 && manit.M.cmps(นามสกุล.substring(0,4),manit.M.stou("\u00b9.\u00be."))==0)
{
    url[0]="\u00b9.\u00be.";
    url[1]=นามสกุล.substring(4);

}
else if (นามสกุล.length()>3 && manit.M.cmps(นามสกุล.substring(0,3),manit.M.stou("\u00c0\u00ad."))==0)
{

    url[0]="\u00c0\u00ad.";
    url[1]=นามสกุล.substring(3);

}
else if (นามสกุล.length()>6 && manit.M.cmps(นามสกุล.substring(0,6),manit.M.stou("\u00b9.\u00c7.\u00cd."))==0)
{

     url[0]="\u00b9.\u00c7.\u00cd.";
     url[1]=นามสกุล.substring(6);

}
else if (นามสกุล.length()>9 && manit.M.cmps(นามสกุล.substring(0,9),manit.M.stou("\u00c7\u00e8\u00d2\u00b7\u00d5\u00e8\u00c3\u00b7."))==0)
{

    url[0]="\u00c7\u00e8\u00d2\u00b7\u00d5\u00e8\u00c3\u00b7.";
    url[1]=นามสกุล.substring(9);

}
else if (นามสกุล.length()>6 && manit.M.cmps(นามสกุล.substring(0,6),manit.M.stou("\u00ca.\u00b5.\u00b5."))==0)
{
    url[0]="\u00ca.\u00b5.\u00b5.";
    url[1]=นามสกุล.substring(6);

}
else if (นามสกุล.length()>9 && manit.M.cmps(นามสกุล.substring(0,9),manit.M.stou("\u00b9.\u00b5. \u00cb\u00ad\u00d4\u00a7"))==0)
{

    url[0]="\u00b9.\u00b5. \u00cb\u00ad\u00d4\u00a7";
    url[1]=นามสกุล.substring(9);

}
else if (นามสกุล.length()>8 && manit.M.cmps(นามสกุล.substring(0,8),manit.M.stou("\u00b9.\u00b5.\u00cb\u00ad\u00d4\u00a7"))==0)
{

    url[0]="\u00b9.\u00b5.\u00cb\u00ad\u00d4\u00a7";
    url[1]=นามสกุล.substring(8);

}
else if (นามสกุล.length()>4 && manit.M.cmps(นามสกุล.substring(0,4),manit.M.stou("\u00b9.\u00b5."))==0)
{
    url[0]="\u00b9.\u00b5.";
    url[1]=นามสกุล.substring(4);

}
else if (นามสกุล.length()>6 && manit.M.cmps(นามสกุล.substring(0,6),manit.M.stou("\u00be\u00d1\u00b9\u00b5\u00c3\u00d5"))==0)
{
     url[0]="\u00be\u00d1\u00b9\u00b5\u00c3\u00d5";
     url[1]=นามสกุล.substring(6);

}
else if (นามสกุล.length()>9 && manit.M.cmps(นามสกุล.substring(0,9),manit.M.stou("\u00c7\u00e8\u00d2\u00b7\u00d5\u00e8\u00c3\u00b5."))==0)
{
    

    url[0]="\u00c7\u00e8\u00d2\u00b7\u00d5\u00e8\u00c3\u00b5.";
    url[1]=นามสกุล.substring(9);

}
else if (นามสกุล.length()>13 && manit.M.cmps(นามสกุล.substring(0,13),manit.M.stou("\u00c7\u00e8\u00d2\u00b7\u00d5\u00e8\u00c3\u00e9\u00cd\u00c2\u00b5\u00c3\u00d5"))==0)
{
    url[0]="\u00c7\u00e8\u00d2\u00b7\u00d5\u00e8\u00c3\u00e9\u00cd\u00c2\u00b5\u00c3\u00d5";
    url[1]=นามสกุล.substring(13);

}
else if (นามสกุล.length()>16 && manit.M.cmps(นามสกุล.substring(0,16),manit.M.stou("\u00b9\u00d2\u00c7\u00d2\u00cd\u00d2\u00a1\u00d2\u00c8\u00e0\u00cd\u00a1\u00cb\u00ad\u00d4\u00a7"))==0)
{
    url[0]="\u00b9\u00d2\u00c7\u00d2\u00cd\u00d2\u00a1\u00d2\u00c8\u00e0\u00cd\u00a1\u00cb\u00ad\u00d4\u00a7";
    url[1]=นามสกุล.substring(16);

}
else if (นามสกุล.length()>12 && manit.M.cmps(นามสกุล.substring(0,12),manit.M.stou("\u00b9\u00d2\u00c7\u00d2\u00cd\u00d2\u00a1\u00d2\u00c8\u00e0\u00cd\u00a1"))==0)
{
    url[0]="\u00b9\u00d2\u00c7\u00d2\u00cd\u00d2\u00a1\u00d2\u00c8\u00e0\u00cd\u00a1";
    url[1]=นามสกุล.substring(12);

}
else if (นามสกุล.length()>14 && manit.M.cmps(นามสกุล.substring(0,14),manit.M.stou("\u00be\u00d1\u00b9\u00a8\u00e8\u00d2\u00cd\u00d2\u00a1\u00d2\u00c8\u00e0\u00cd\u00a1"))==0)
{
    url[0]="\u00be\u00d1\u00b9\u00a8\u00e8\u00d2\u00cd\u00d2\u00a1\u00d2\u00c8\u00e0\u00cd\u00a1";
    url[1]=นามสกุล.substring(14);

}
 
// Both entries are always set, either from the inputs or from a matched prefix, so the caller can
// read url[0] and url[1] without null checks.
return url;
}
    
    /**
     * Ignores its arguments and builds one instance with a fixed name; the file actually read is
     * the one picked in the dialog.
     */
    public static void main(String argv[]) { //---Main Method------------------                
        // The constructor catches its own exceptions and prints them, so main returns normally
        // even when processing fails.
        new NewDDuplicate("Q-Goal_DB (\u00aa\u00d7\u00e8\u00cd-\u00b9\u00d2\u00c1\u00ca\u00a1\u00d8\u00c5)_S.1_031209");  
        }
    
    
}
