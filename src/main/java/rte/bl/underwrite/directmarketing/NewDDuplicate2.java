/*
 * Lets the user pick a delimited text file in a Swing dialog, then walks its data lines and
 * removes matching records from the dmlistname table. Each line is split into fields, and
 * checkName strips a leading title from the first-name field. The fields are cut to fixed widths,
 * and the first and last names go to delFile. delFile builds a 60-character key from the two names
 * and deletes the found record only when its workDate equals a fixed value and its fileName starts
 * with "Q-Goal". The constructor runs the whole job, and the count field is shared with delFile.
 */
package rte.bl.underwrite.directmarketing;

import java.io.RandomAccessFile;

import javax.swing.JFileChooser;

import manit.M;
import manit.Mrecord;

import utility.cfile.CFile;

/*
 * Reads a '|' or '!' delimited lead file chosen by the user and deletes the
 * matching Q-Goal records from dmlistname.
 */
class NewDDuplicate2{
	/**
	 * Record handle that the constructor opens and positions. delFile looks up, reads and deletes
	 * through it, so it must be open before any delFile call.
	 */
	Mrecord dmlist;
	/**
	 * Counts records for which delFile called delete(). It rises before the delete runs, so it
	 * counts attempts whether or not delete() reports success.
	 */
	int count=0;
    /**
     * Base path from M.classPath. The constructor appends its argument to this to form a name that
     * is only logged.
     */
    String path=M.classPath("rte/bl/underwrite/directmarketing");
    /**
     * Set by getTextFilesProcess only when the user approves a file. If the dialog is cancelled it
     * stays "", and opening a RandomAccessFile on "" throws, which sends the run to the catch
     * block.
     */
    String selectedFilePath="";
    /**
     * Receives the chosen file's absolute path. Inside the constructor the parameter of the same
     * name hides this field.
     */
    String fdNameTxt=null;
    String textName;

/**
 * Runs the whole job: choose the file, open the table, skip one header line, then handle each data
 * line in turn. The argument must be non-null because it is trimmed. Any exception ends the run at
 * the failing line, and earlier deletions stay done.
 */
NewDDuplicate2( String fdNameTxt){
	try{
		// Must run first, because selectedFilePath is read when the input file is opened below.
		getTextFilesProcess();
		dmlist=CFile.opens("dmlistname@cunderwrite");
		// delFile's equal() lookups use the key selected here, passing a 60-character
		// first-plus-last-name string.
		dmlist.start(0);//key
		System.out.println("-------- after open dmlist "); 
		// This is the constructor argument, not the field. The result is only printed; the file
		// actually read comes from selectedFilePath.
		String fileName=path+fdNameTxt.trim(); 	
		System.out.println("-------fileName "+fileName); 		
		// RandomAccessFile.readLine turns each byte into one char, so non-Latin text arrives one
		// char per byte. This is why fields are passed through M.stou before they are compared
		// with converted literals.
		RandomAccessFile file= new RandomAccessFile(selectedFilePath,"r");		
		String data="";
	    String scount="0";
		System.out.println("--------");
		// skip the header line
		data=file.readLine();
		System.out.println("--------");
	    // Maximum width per cols slot; -1 means no cap. Slot 2 (first name) and slot 3 (last name)
	    // are capped at 30, matching the 30-character name parts delFile builds, and slot 10 is
	    // capped at 9.
	    int len[] = {-1,20,30,30,200,20,20,20,20,20,9,13,1,-1,-1};
		// The header was consumed above. The loop stops when readLine returns null at end of file.
		for(data=file.readLine();data!=null;data=file.readLine()) { 
		   // Turning '|' into '!' lets a single split handle both delimiters, so "A|B!C" becomes
		   // "A!B!C" and splits into three fields.
		   data=data.replace('|','!');				
		   // split drops trailing empty fields, so "A!!" gives one field. A line made only of
		   // delimiters gives an empty array, and then dat[0] throws and ends the run through the
		   // catch.
		   String dat[]=data.split("!");
		   String cols[] = {" "," "," "," "," "," "," "," "," ",M.clears('0',8),"0"," "};
		   // All twelve slots start empty, so any slot with no matching field in a short line
		   // stays "".
		   for(int i=0; i<cols.length; i++) cols[i]="";				
		   // Slot 1 takes field 0 unconverted. The next loop puts field k, passed through M.stou,
		   // into slot k+1 while k+1 is below 12. For example, a 15-field line fills slots 2 to 11
		   // from fields 1 to 10 and ignores the rest.
		   cols[1]=dat[0];
		   // Field k of the line goes to slot k+1, so the first field lands in slot 1. Fields
		   // beyond the last slot of cols are ignored.
		   for(int k=1;k< dat.length && k+1<cols.length;k++)  cols[k+1]= M.stou(dat[k]); 
		   System.out.println("before checkName");
           // Passes slot 1 and the first name in slot 2. It gets back {title, first name without
           // title}, or the two inputs unchanged when no title prefix matches.
           String Name[]=checkName(cols[1],cols[2]);   
		   // A blank slot 1 is filled with the title found in the first name. If nothing matched,
		   // Name[0] is that same blank slot, so it stays blank.
		   if(cols[1].trim().length()==0) cols[1]= M.stou(Name[0]);
		   System.out.println("Duplicate Data="+data);		
		   System.out.println("-----citizen "+cols[11]);			
		   System.out.println("=======999 ");					
			cols[1]=cols[1].trim();
			// The first name with its title removed replaces slot 2. It is not trimmed here, so a
			// first name of only spaces counts as non-empty in the test below.
			cols[2]=Name[1];
			// Trimming before the emptiness test makes a last name of only spaces count as empty.
			cols[3]=cols[3].trim();
            // A row whose first and last names are both empty is skipped entirely: it gets no row
            // number, no truncation and no lookup.
            if(cols[2].length()==0 && cols[3].length()==0){			
		     }else{		
			// Cuts every capped slot to its width after title stripping. For example, a
			// 35-character first name keeps its first 30 characters, so delFile never receives a
			// name part longer than 30.
			for(int k=0;k<cols.length;k++) {
			   if(len[k]>0){
			      if(cols[k].length()>len[k]) {
				         	cols[k]=cols[k].substring(0,len[k]);
					      if(k==10) System.out.println(k+"---Chk format--"+cols[k]); 
				      }
			      }
			 }
		   // scount starts at "0" and is advanced through M.addnum once per row that passed the
		   // name test. Slot 0 then holds that running value.
		   scount=M.addnum(scount,"1");	 
		   cols[0]=scount;
		   System.out.println("------9999 ------"+cols.length);
		   // Both names are trimmed so that delFile's padding alone sets the key width.
		   delFile(cols[2].trim(),cols[3].trim());
		   System.out.println(" Count " + count);
	  }
	 
}
		// Reached only when every line was read without an exception.
		System.out.println("=======================================================");
		System.out.println("=======================File Success=====================");
	    System.out.println("========================================================");
		
		
   }catch(Exception e){
		// Any failure lands here, including the dialog being cancelled, the table not opening, a
		// read error or a bad line. Only the message is printed, and the remaining lines are not
		// processed.
		System.out.println("Error ---------- " + e.getMessage());
	} 
 }

/**
 * Shows a modal open dialog that starts in a fixed directory. On approval it stores the file's
 * bare name in textName and its absolute path in both fdNameTxt and selectedFilePath. On cancel or
 * error it leaves all three as they were.
 */
void getTextFilesProcess() {
    String parentPath = "/c/rte/bl/underwrite/directmarketing/";
    JFileChooser chooser = new JFileChooser(parentPath);

    // showOpenDialog blocks until the dialog closes. A null parent means the dialog has no owner
    // window.
    int choice = chooser.showOpenDialog(null);
    if (choice ==  JFileChooser.APPROVE_OPTION)
    {
      chooser.getCurrentDirectory().getName(); 
      textName = chooser.getSelectedFile().getName();
      parentPath += textName;
      fdNameTxt = chooser.getSelectedFile().getAbsolutePath();
      selectedFilePath=fdNameTxt;
   }
  }
   


 /**
  * Builds a key from the first and last name, each padded by appending M.clears(' ', 30 - length),
  * so a 7-character name asks for 23 more. It deletes the matched record only if all three checks
  * below pass. The callers pass trimmed names of at most 30 characters.
  */
 void delFile(String f1,String l1){	   
	   String fName=f1+M.clears(' ',30-f1.length());
	   String lName=l1+M.clears(' ',30-l1.length());
	   boolean ok=false;
	   System.out.println("-----delFile "); 			
		   // The record's fields are read and checked only when equal() reports a match for the
		   // 60-character key.
		   if(dmlist.equal(fName+lName)){
			System.out.println("----before workDate "); 
			System.out.println("----workDate "+dmlist.get("workDate")); 							   
			// M.cmps returning 0 is treated as equal. The record must carry this exact fixed
			// workDate, or it is left alone.
			if(M.cmps(dmlist.get("workDate"),"25521214")==0){
			System.out.println("----before FileName "); 	
				System.out.println("------FileName "+dmlist.get("fileName")); 					
				// The length check comes first so that substring(0,6) cannot throw on a fileName
				// shorter than six characters.
				if(dmlist.get("fileName").trim().length()>=6){									
					if(M.cmps(dmlist.get("fileName").substring(0,6),"Q-Goal")==0){
						// Runs before delete(), so the counter also rises when delete() returns
						// false. The result in ok is only logged.
						count=count + 1;
							System.out.println("-----before delete ---");
						    ok=dmlist.delete();	
							System.out.println("-----after delete ---"+ok); 			
					}
				}										
			}
		}			
				
		// Diagnostic for one specific name pair. It prints fields from dmlist's current record
		// whether or not the lookup above matched.
		if(M.cmps(f1.trim(),M.stou("สมหญิง"))==0 && M.cmps(l1.trim(),M.stou("ตัวอย่าง"))==0){
			System.out.println("999check---workDate "+dmlist.get("workDate")); 
			System.out.println("999check----FileName "+dmlist.get("fileName")); 
		}						
}
   // Splits a leading title off the first name; returns {title, remaining first name}.
   String[] checkName(String s,String n){
		        // Tests run top to bottom and the first match returns. A longer title that begins
		        // like a shorter one must therefore be tested earlier, or be excluded from the
		        // shorter test, or the leftover letters stay in the name.
		        String[] Name= new String[2];
                Name[0]="";
                Name[1]=""; 	
                // These defaults make the method return the inputs unchanged when no prefix below
                // matches.
                Name[0]=s;	
                Name[1]=n;	
				// Each test needs n strictly longer than the prefix, so a field that is exactly a
				// title, such as "คุณ." alone (4 characters), is not split. Prefixes are compared
				// after M.stou, while Name[0] gets the literal itself. "คุณ." is tested before
				// "คุณ" so the dot is not left on the name.
				if(n.length()>4 && M.cmps(n.substring(0,4),M.stou("คุณ."))==0){
					Name[0]="คุณ";																				
					n=n.substring(4);
					Name[1]=n;
					return Name;        //คุณ.
				}
				// Thai vowel and tone marks attach to the consonant before them. When one follows
				// the first three letters, those letters belong to a longer word and not to the
				// title, so nothing is stripped.
				if((n.length()>3) && (M.cmps(n.substring(0,3),M.stou("คุณ"))==0) 
					&& n.charAt(3)!= M.stou('ะ')
					&& n.charAt(3)!= M.stou('า')
					&& n.charAt(3)!= M.stou('ิ') 
					&& n.charAt(3)!= M.stou('ี')
					&& n.charAt(3)!= M.stou('ุ')
					&& n.charAt(3)!= M.stou('ู')
					&& n.charAt(3)!= M.stou('ั') 
					&& n.charAt(3)!= M.stou('ำ')
					&& n.charAt(3)!= M.stou('ื')
					&& n.charAt(3)!= M.stou('่') 
					&& n.charAt(3)!= M.stou('้')  
					&& n.charAt(3)!= M.stou('๊') 
					&& n.charAt(3)!= M.stou('๋')
					&& n.charAt(3)!= M.stou('ั')
					){
					Name[0]="คุณ";																				
					n=n.substring(3);
					Name[1]=n;
					return Name;        //คุณ
				}
				if(n.length()>5 && M.cmps(n.substring(0,5),M.stou("KHUN."))==0){
					Name[0]=("KHUN.");																				
					n=n.substring(5);
					Name[1]=n;
					return Name;        //KHUN.
				}				
				// Also refuses a name starting with "นายแพทย์", so that the longer title is
				// stripped whole further down instead of leaving "แพทย์" on the name.
				if((n.length()>3) && (M.cmps(n.substring(0,3),M.stou("นาย"))==0)
					&& !(n.length()>8 && M.cmps(n.substring(0,8),M.stou("นายแพทย์"))==0)
					&& n.charAt(3)!= M.stou('ะ')
					&& n.charAt(3)!= M.stou('า')
					&& n.charAt(3)!= M.stou('ิ') 
					&& n.charAt(3)!= M.stou('ี')
					&& n.charAt(3)!= M.stou('ุ')
					&& n.charAt(3)!= M.stou('ู')
					&& n.charAt(3)!= M.stou('ั') 
					&& n.charAt(3)!= M.stou('ำ')
					&& n.charAt(3)!= M.stou('ื')
					&& n.charAt(3)!= M.stou('่') 
					&& n.charAt(3)!= M.stou('้')  
					&& n.charAt(3)!= M.stou('๊') 
					&& n.charAt(3)!= M.stou('๋')
					&& n.charAt(3)!= M.stou('ั')
					){				
					Name[0]="นาย";																				
					n=n.substring(3);
					Name[1]=n;
					return Name;        //นาย
				}
				// Tested before "นาง" because "นาง" is the start of this title. In reverse order,
				// "สาว" would be left in the first name.
				if((n.length()>6) && (M.cmps(n.substring(0,6),M.stou("นางสาว"))==0)
					&& n.charAt(6)!= M.stou('ะ')
					&& n.charAt(6)!= M.stou('า')
					&& n.charAt(6)!= M.stou('ิ') 
					&& n.charAt(6)!= M.stou('ี')
					&& n.charAt(6)!= M.stou('ุ')
					&& n.charAt(6)!= M.stou('ู')
					&& n.charAt(6)!= M.stou('ั') 
					&& n.charAt(6)!= M.stou('ำ')
					&& n.charAt(6)!= M.stou('ื')
					&& n.charAt(6)!= M.stou('่') 
					&& n.charAt(6)!= M.stou('้')  
					&& n.charAt(6)!= M.stou('๊') 
					&& n.charAt(6)!= M.stou('๋')
					){				
					Name[0]="นางสาว";																				
					n=n.substring(6);
					Name[1]=n;
					return Name;        //นางสาว
				}
				// Reached only after "นางสาว" failed, so here "นาง" stands alone as the title.
				if((n.length()>3) && (M.cmps(n.substring(0,3),M.stou("นาง"))==0)
					&& n.charAt(3)!= M.stou('ะ')
					&& n.charAt(3)!= M.stou('า')
					&& n.charAt(3)!= M.stou('ิ') 
					&& n.charAt(3)!= M.stou('ี')
					&& n.charAt(3)!= M.stou('ุ')
					&& n.charAt(3)!= M.stou('ู')
					&& n.charAt(3)!= M.stou('ั') 
					&& n.charAt(3)!= M.stou('ำ')
					&& n.charAt(3)!= M.stou('ื')
					&& n.charAt(3)!= M.stou('่') 
					&& n.charAt(3)!= M.stou('้')  
					&& n.charAt(3)!= M.stou('๊') 
					&& n.charAt(3)!= M.stou('๋')
					&& n.charAt(3)!= M.stou('ั')
					){
					Name[0]="นาง";																				
					n=n.substring(3);
					Name[1]=n;
					return Name;        //นาง
				}
				// Reachable for names starting with this title because the "นาย" test above
				// explicitly excludes them.
				if(n.length()>8 && M.cmps(n.substring(0,8),M.stou("นายแพทย์"))==0){
					Name[0]="นายแพทย์";																				
					n=n.substring(8);
					Name[1]=n;
					return Name;        //นายแพทย์
				}				
				if(n.length()>3 && M.cmps(n.substring(0,3),M.stou("ดร."))==0){
					Name[0]="ดร.";																				
					n=n.substring(3);
					Name[1]=n;
					return Name;        //ดร.				
				}
				if(n.length()>2 && M.cmps(n.substring(0,2),M.stou("ศ."))==0){
					Name[0]="ศ.";																				
					n=n.substring(2);
					Name[1]=n;
					return Name;        //ศ.				
				}
				if(n.length()>8 && M.cmps(n.substring(0,8),M.stou("พันจ่าโท"))==0){
					Name[0]="พันจ่าโท";																				
					n=n.substring(8);
					Name[1]=n;
					return Name;        //พันจ่าโท				
				}
				if(n.length()>6 && M.cmps(n.substring(0,6),M.stou("พ.ต.ต."))==0){
					Name[0]="พ.ต.ต.";																				
					n=n.substring(6);
					Name[1]=n;
					return Name;        //พ.ต.ต.				
				}
				if(n.length()>4 && M.cmps(n.substring(0,4),M.stou("น.ส."))==0){
					Name[0]="น.ส.";																				
					n=n.substring(4);
					Name[1]=n;
					return Name;        //น.ส.				
				}
				if(n.length()>6 && M.cmps(n.substring(0,6),M.stou("พ.จ.อ."))==0){
					Name[0]="พ.จ.อ.";																				
					n=n.substring(6);
					Name[1]=n;
					return Name;        //พ.จ.อ.				
				}
				if(n.length()>6 && M.cmps(n.substring(0,6),M.stou("จ.ส.อ."))==0){
					Name[0]="จ.ส.อ.";																				
					n=n.substring(6);
					Name[1]=n;
					return Name;        //จ.ส.อ.				
				}
				if(n.length()>6 && M.cmps(n.substring(0,6),M.stou("น.ว.อ."))==0){
					Name[0]="น.ว.อ.";																				
					n=n.substring(6);
					Name[1]=n;
					return Name;        //น.ว.อ.				
				}
				if(n.length()>4 && M.cmps(n.substring(0,4),M.stou("น.ท."))==0){
					Name[0]="น.ท.";																				
					n=n.substring(4);
					Name[1]=n;
					return Name;        //น.ท.				
				}
				if(n.length()>4 && M.cmps(n.substring(0,4),M.stou("ด.ต."))==0){
					Name[0]="ด.ต.";																				
					n=n.substring(4);
					Name[1]=n;
					return Name;        //ด.ต.				
				}
				if(n.length()>11 && M.cmps(n.substring(0,11),M.stou("ว่าที่ ร.ท."))==0){
					Name[0]="ว่าที่ ร.ท.";																				
					n=n.substring(11);
					Name[1]=n;
					return Name;        //ว่าที่ ร.ท.				
				}
				if(n.length()>6 && M.cmps(n.substring(0,6),M.stou("ส.ต.ท."))==0){
					Name[0]="ส.ต.ท.";																				
					n=n.substring(6);
					Name[1]=n;
					return Name;        //ส.ต.ท.				
				}
				if(n.length()>6 && M.cmps(n.substring(0,6),M.stou("พ.ต.ท."))==0){
					Name[0]="พ.ต.ท.";																				
					n=n.substring(6);
					Name[1]=n;
					return Name;        //พ.ต.ท.				
				}
				if(n.length()>2 && M.cmps(n.substring(0,2),M.stou("อ."))==0){
					Name[0]="อ.";																				
					n=n.substring(2);
					Name[1]=n;
					return Name;        //อ.				
				}
				if(n.length()>3 && M.cmps(n.substring(0,3),M.stou("ดร."))==0){
					Name[0]="ดร.";																				
					n=n.substring(3);
					Name[1]=n;
					return Name;        //ดร.				
				}
				if(n.length()>2 && M.cmps(n.substring(0,2),M.stou("ศ."))==0){
					Name[0]="ศ.";																				
					n=n.substring(2);
					Name[1]=n;
					return Name;        //ศ.				
				}
				if(n.length()>6 && M.cmps(n.substring(0,6),M.stou("พ.ต.ต."))==0){
					Name[0]="พ.ต.ต.";																				
					n=n.substring(6);
					Name[1]=n;
					return Name;        //พ.ต.ต.				
				}
				if(n.length()>4 && M.cmps(n.substring(0,4),M.stou("น.ส."))==0){
					Name[0]="น.ส.";																				
					n=n.substring(4);
					Name[1]=n;
					return Name;        //น.ส.				
				}
				if(n.length()>6 && M.cmps(n.substring(0,6),M.stou("พ.จ.อ."))==0){
					Name[0]="พ.จ.อ.";																				
					n=n.substring(6);
					Name[1]=n;
					return Name;        //พ.จ.อ.				
				}
				if(n.length()>6 && M.cmps(n.substring(0,6),M.stou("จ.ส.อ."))==0){
					Name[0]="จ.ส.อ.";																				
					n=n.substring(6);
					Name[1]=n;
					return Name;        //จ.ส.อ.				
				}
				if(n.length()>6 && M.cmps(n.substring(0,6),M.stou("น.ว.อ."))==0){
					Name[0]="น.ว.อ.";																				
					n=n.substring(6);
					Name[1]=n;
					return Name;        //น.ว.อ.				
				}
				if(n.length()>4 && M.cmps(n.substring(0,4),M.stou("น.ท."))==0){
					Name[0]="น.ท.";																				
					n=n.substring(4);
					Name[1]=n;
					return Name;        //น.ท.				
				}
				if(n.length()>6 && M.cmps(n.substring(0,6),M.stou("ส.ต.ท."))==0){
					Name[0]="ส.ต.ท.";																				
					n=n.substring(6);
					Name[1]=n;
					return Name;        //ส.ต.ท.				
				}
				if(n.length()>6 && M.cmps(n.substring(0,6),M.stou("พ.ต.ท."))==0){
					Name[0]="พ.ต.ท.";																				
					n=n.substring(6);
					Name[1]=n;
					return Name;        //พ.ต.ท.				
				}
				if(n.length()>6 && M.cmps(n.substring(0,6),M.stou("พ.จ.จ."))==0){
					Name[0]="พ.จ.จ.";																				
					n=n.substring(6);
					Name[1]=n;
					return Name;        //พ.จ.จ.				
				}
				if(n.length()>6 && M.cmps(n.substring(0,6),M.stou("ร.ต.อ."))==0){
					Name[0]="ร.ต.อ.";																				
					n=n.substring(6);
					Name[1]=n;
					return Name;        //ร.ต.อ.				
				}
				if(n.length()>6 && M.cmps(n.substring(0,6),M.stou("ร.ต.ต."))==0){
					Name[0]="ร.ต.ต.";																				
					n=n.substring(6);
					Name[1]=n;
					return Name;        //ร.ต.ต.				
				}
				if(n.length()>6 && M.cmps(n.substring(0,6),M.stou("ส.ต.อ."))==0){
					Name[0]="ส.ต.อ.";																				
					n=n.substring(6);
					Name[1]=n;
					return Name;        //ส.ต.อ.				
				}
				if(n.length()>12 && M.cmps(n.substring(0,12),M.stou("เรืออากาศเอก"))==0){
					Name[0]="เรืออากาศเอก";																				
					n=n.substring(12);
					Name[1]=n;
					return Name;        //เรืออากาศเอก				
				}if(n.length()>6 && M.cmps(n.substring(0,6),M.stou("พ.จ.อ."))==0){
					Name[0]="พ.จ.อ.";																				
					n=n.substring(6);
					Name[1]=n;
					return Name;        //พ.จ.อ.				
				}
				if(n.length()>4 && M.cmps(n.substring(0,4),M.stou("ร.ท."))==0){
					Name[0]="ร.ท.";																				
					n=n.substring(4);
					Name[1]=n;
					return Name;        //ร.ท.				
				}		
				if(n.length()>4 && M.cmps(n.substring(0,4),M.stou("จ.อ."))==0){
					Name[0]="จ.อ.";																				
					n=n.substring(4);
					Name[1]=n;
					return Name;        //จ.อ.				
				}	
				if(n.length()>3 && M.cmps(n.substring(0,3),M.stou("พญ."))==0){
					Name[0]="พญ.";																				
					n=n.substring(3);
					Name[1]=n;
					return Name;        //พญ.				
				}
				if(n.length()>3 && M.cmps(n.substring(0,3),M.stou("นพ."))==0){
					Name[0]="นพ.";																				
					n=n.substring(3);
					Name[1]=n;
					return Name;        //นพ.				
				}
				if(n.length()>3 && M.cmps(n.substring(0,3),M.stou("นส."))==0){
					Name[0]="นส.";																				
					n=n.substring(3);
					Name[1]=n;
					return Name;        //นส.				
				}
				if(n.length()>3 && M.cmps(n.substring(0,3),M.stou("ดต."))==0){
					Name[0]="ดต.";																				
					n=n.substring(3);
					Name[1]=n;
					return Name;        //ดต.				
				}
				// Excludes "พ.ท.หญิง" so the 8-character title is stripped whole at its own test
				// below rather than leaving "หญิง".
				if(n.length()>4 && M.cmps(n.substring(0,4),M.stou("พ.ท."))==0
					&& !(n.length()>8 && M.cmps(n.substring(0,8),M.stou("พ.ท.หญิง"))==0)){
					Name[0]="พ.ท.";																				
					n=n.substring(4);
					Name[1]=n;
					return Name;        //พ.ท.				
				}
				// Same exclusion as for "พ.ท.": "พ.อ.หญิง" is left for its own longer test.
				if(n.length()>4 && M.cmps(n.substring(0,4),M.stou("พ.อ."))==0
					&& !(n.length()>8 && M.cmps(n.substring(0,8),M.stou("พ.อ.หญิง"))==0)){
					Name[0]="พ.อ.";																				
					n=n.substring(4);
					Name[1]=n;
					return Name;        //พ.อ.				
				}
				if(n.length()>4 && M.cmps(n.substring(0,4),M.stou("ส.อ."))==0){
					Name[0]="ส.อ.";																				
					n=n.substring(4);
					Name[1]=n;
					return Name;        //ส.อ.				
				}
				if(n.length()>7 && M.cmps(n.substring(0,7),M.stou("ร้อยตรี"))==0){
					Name[0]="ร้อยตรี";																				
					n=n.substring(7);
					Name[1]=n;
					return Name;        //ร้อยตรี				
				}
				if(n.length()>8 && M.cmps(n.substring(0,8),M.stou("พ.ท.หญิง"))==0){
					Name[0]="พ.ท.หญิง";																				
					n=n.substring(8);
					Name[1]=n;
					return Name;        //พ.ท.หญิง				
				}
				if(n.length()>7 && M.cmps(n.substring(0,7),M.stou("พ.ทหญิง"))==0){
					Name[0]="พ.ทหญิง";																				
					n=n.substring(7);
					Name[1]=n;
					return Name;        //พ.ทหญิง				
				}
				if(n.length()>8 && M.cmps(n.substring(0,8),M.stou("พ.อ.หญิง"))==0){
					Name[0]="พ.อ.หญิง";																				
					n=n.substring(8);
					Name[1]=n;
					return Name;        //พ.อ.หญิง				
				}
				if(n.length()>7 && M.cmps(n.substring(0,7),M.stou("ผช.ศตร."))==0){
					Name[0]="ผช.ศตร.";																				
					n=n.substring(7);
					Name[1]=n;
					return Name;        //ผช.ศตร.				
				}				
				// Tested before plain "รศ." so the "ดร." part is removed together with it.
				if(n.length()>6 && M.cmps(n.substring(0,6),M.stou("รศ.ดร."))==0){
					Name[0]="รศ.ดร.";																				
					n=n.substring(6);
					Name[1]=n;
					return Name;        //รศ.ดร.				
				}
				if(n.length()>3 && M.cmps(n.substring(0,3),M.stou("รศ."))==0){
					Name[0]="รศ.";																				
					n=n.substring(3);
					Name[1]=n;
					return Name;        //รศ.				
				}
				// Tested before plain "ผศ." for the same reason. The "ผศ." test also excludes the
				// spaced "ผศ. ดร. ภญ." form, which has its own test further down.
				if(n.length()>6 && M.cmps(n.substring(0,6),M.stou("ผศ.ดร."))==0){
					Name[0]="ผศ.ดร.";																				
					n=n.substring(6);
					Name[1]=n;
					return Name;        //ผศ.ดร.				
				}
				if(n.length()>3 && M.cmps(n.substring(0,3),M.stou("ผศ."))==0
					&& !(n.length()>11 && M.cmps(n.substring(0,11),M.stou("ผศ. ดร. ภญ."))==0)){
					Name[0]="ผศ.";																				
					n=n.substring(3);
					Name[1]=n;
					return Name;        //ผศ.				
				}
				if(n.length()>3 && M.cmps(n.substring(0,3),M.stou("นญ."))==0){
					Name[0]="นญ.";																				
					n=n.substring(3);
					Name[1]=n;
					return Name;        //นญ.				
				}			
				if(n.length()>6 && M.cmps(n.substring(0,6),M.stou("จ่าเอก"))==0){
					Name[0]="จ่าเอก";																				
					n=n.substring(6);
					Name[1]=n;
					return Name;        //จ่าเอก				
				}
				if(n.length()>7 && M.cmps(n.substring(0,7),M.stou("ร้อยเอก"))==0){
					Name[0]="ร้อยเอก";																				
					n=n.substring(7);
					Name[1]=n;
					return Name;        //ร้อยเอก				
				}
				if(n.length()>7 && M.cmps(n.substring(0,7),M.stou("เรือเอก"))==0){
					Name[0]="เรือเอก";																				
					n=n.substring(7);
					Name[1]=n;
					return Name;        //เรือเอก				
				}
				if(n.length()>5 && M.cmps(n.substring(0,5),M.stou("สพ.ญ."))==0){
					Name[0]="สพ.ญ.";																				
					n=n.substring(5);
					Name[1]=n;
					return Name;        //สพ.ญ.				
				}
				if(n.length()>3 && M.cmps(n.substring(0,3),M.stou("นพ."))==0){
					Name[0]="นพ.";																				
					n=n.substring(3);
					Name[1]=n;
					return Name;        //นพ.				
				}
				if(n.length()>11 && M.cmps(n.substring(0,11),M.stou("ผศ. ดร. ภญ."))==0){
					Name[0]="ผศ. ดร. ภญ.";																				
					n=n.substring(11);
					Name[1]=n;
					return Name;        //ผศ. ดร. ภญ.				
				}
				if(n.length()>6 && M.cmps(n.substring(0,6),M.stou("พ.ต.พ."))==0){
					Name[0]="พ.ต.พ.";																				
					n=n.substring(6);
					Name[1]=n;
					return Name;        //พ.ต.พ.				
				}
				if(n.length()>6 && M.cmps(n.substring(0,6),M.stou("ร.ต.ท."))==0){
					Name[0]="ร.ต.ท.";																				
					n=n.substring(6);
					Name[1]=n;
					return Name;        //ร.ต.ท.				
				}
				if(n.length()>3 && M.cmps(n.substring(0,3),M.stou("รท."))==0){
					Name[0]="รท.";																				
					n=n.substring(3);
					Name[1]=n;
					return Name;        //รท.				
				}
				if(n.length()>4 && M.cmps(n.substring(0,4),M.stou("ร.อ."))==0){
					Name[0]="ร.อ.";																				
					n=n.substring(4);
					Name[1]=n;
					return Name;        //ร.อ.				
				}
				if(n.length()>4 && M.cmps(n.substring(0,4),M.stou("พ.ญ."))==0){
					Name[0]="พ.ญ.";																				
					n=n.substring(4);
					Name[1]=n;
					return Name;        //พ.ญ.				
				}
				if(n.length()>4 && M.cmps(n.substring(0,4),M.stou("น.พ."))==0){
					Name[0]="น.พ.";																				
					n=n.substring(4);
					Name[1]=n;
					return Name;        //น.พ.				
				}
				if(n.length()>3 && M.cmps(n.substring(0,3),M.stou("ภญ."))==0){
					Name[0]="ภญ.";																				
					n=n.substring(3);
					Name[1]=n;
					return Name;        //ภญ.				
				}
				if(n.length()>6 && M.cmps(n.substring(0,6),M.stou("น.ว.อ."))==0){
					Name[0]="น.ว.อ.";																				
					n=n.substring(6);
					Name[1]=n;
					return Name;        //น.ว.อ.				
				}
				if(n.length()>9 && M.cmps(n.substring(0,9),M.stou("ว่าที่รท."))==0){
					Name[0]="ว่าที่รท.";																				
					n=n.substring(9);
					Name[1]=n;
					return Name;        //ว่าที่รท.				
				}
				if(n.length()>6 && M.cmps(n.substring(0,6),M.stou("ส.ต.ต."))==0){
					Name[0]="ส.ต.ต.";																				
					n=n.substring(6);
					Name[1]=n;
					return Name;        //ส.ต.ต.				
				}
				// Both spaced and unspaced female forms are tested before plain "น.ต.", which
				// would otherwise match them first and leave "หญิง" in the name.
				if(n.length()>9 && M.cmps(n.substring(0,9),M.stou("น.ต. หญิง"))==0){
					Name[0]="น.ต. หญิง";																				
					n=n.substring(9);
					Name[1]=n;
					return Name;        //น.ต. หญิง				
				}
				if(n.length()>8 && M.cmps(n.substring(0,8),M.stou("น.ต.หญิง"))==0){
					Name[0]="น.ต.หญิง";																				
					n=n.substring(8);
					Name[1]=n;
					return Name;        //น.ต.หญิง				
				}
				if(n.length()>4 && M.cmps(n.substring(0,4),M.stou("น.ต."))==0){
					Name[0]="น.ต.";																				
					n=n.substring(4);
					Name[1]=n;
					return Name;        //น.ต.				
				}
				if(n.length()>6 && M.cmps(n.substring(0,6),M.stou("พันตรี"))==0){
					Name[0]="พันตรี";																				
					n=n.substring(6);
					Name[1]=n;
					return Name;        //พันตรี				
				}
				if(n.length()>9 && M.cmps(n.substring(0,9),M.stou("ว่าที่รต."))==0){
					Name[0]="ว่าที่รต.";																				
					n=n.substring(9);
					Name[1]=n;
					return Name;        //ว่าที่รต.				
				}
				if(n.length()>13 && M.cmps(n.substring(0,13),M.stou("ว่าที่ร้อยตรี"))==0){
					Name[0]="ว่าที่ร้อยตรี";																				
					n=n.substring(13);
					Name[1]=n;
					return Name;        //ว่าที่ร้อยตรี				
				}
				// Tested before "นาวาอากาศเอก", which is its first 12 characters. In reverse
				// order, "หญิง" would remain in the first name.
				if(n.length()>16 && M.cmps(n.substring(0,16),M.stou("นาวาอากาศเอกหญิง"))==0){
					Name[0]="นาวาอากาศเอกหญิง";																				
					n=n.substring(16);
					Name[1]=n;
					return Name;        //นาวาอากาศเอกหญิง				
				}
				if(n.length()>12 && M.cmps(n.substring(0,12),M.stou("นาวาอากาศเอก"))==0){
					Name[0]="นาวาอากาศเอก";																				
					n=n.substring(12);
					Name[1]=n;
					return Name;        //นาวาอากาศเอก				
				}
				if(n.length()>14 && M.cmps(n.substring(0,14),M.stou("พันจ่าอากาศเอก"))==0){
					Name[0]="พันจ่าอากาศเอก";																				
					n=n.substring(14);
					Name[1]=n;
					return Name;        //พันจ่าอากาศเอก				
				}
				

                // No title matched, so the caller gets back its own slot 1 value and the first
                // name unchanged.
                return Name;
			  }

  /**
   * Entry point. The argument only becomes the logged file name; the lines processed come from the
   * file picked in the dialog.
   */
  public static void main(String[] args)  {  
	   new NewDDuplicate2("Q-Goal_DB (ชื่อ-นามสกุล)_S.1_031209");  
  } 



}
