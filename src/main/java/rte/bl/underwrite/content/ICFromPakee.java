/*
 * Reads a colon-separated result file, records each listed person in the yellow index and info
 * stores, and gathers that person's recent policies into a temp file keyed by branch and name. The
 * constructor opens the stores and, for a non-blank file name, the input stream that startSearch
 * consumes. For each line, haveInYellowIndex finds the person or getYellowPointer allocates a new
 * pointer. A yinfo entry is then appended, and moveToTemp runs for types I, O and W.
 * searchAidsPakee repeats the policy gathering for stored entries of one date, and startSearch
 * ends by saving each company's last sequence number in pakeeseq.
 */
package rte.bl.underwrite.content;

import insure.PlanType;

import java.util.Vector;

import manit.M;
import manit.MasicInputStream;
import manit.Mrecord;
import manit.Record;

import utility.cfile.CFile;
import utility.cfile.Rtemp;
import utility.cfile.TempFile;
import utility.support.DateInfo;

public class ICFromPakee   {
   Mrecord yindex, yinfo;
   Mrecord indexno,pakeeseq;
   Rtemp   pakee ;
   HeadMaster master;
   MasicInputStream rpakee;
   byte[]   buffer = new byte[304];
   /**
    * Parallel arrays giving the Rtemp layout: the Nth name takes the Nth width, so "bdate" is 8
    * wide. The widths add up to 304, the size of buffer.
    */
   String[] pakeef = {"number","comc","prename","fname","mname","lname",
                      "sex","bdate","id","Dref","Res","ResC","Dres",
                      "remark","reserve"};
   int[]   pakeel =  {10     ,2     ,15       ,25    ,30    ,30    ,
                       1     ,8     ,13      ,20    ,10    ,30    ,
                       8        , 100  , 2};

   String receiveDate,letterNo;
   TempFile temp;
   /**
    * Temp layout; the widths add up to 127. Both search methods key the temp on branch, then name.
    */
   String[] tfield = {"name","policyNo","effDate","branch",
   "sum","premium","birth","status","class"};
   int[]    tlen   = {80,8,8,3,9,9,8,1,1};
   /**
    * With a blank fileName, pakee and rpakee stay null, so only searchAidsPakee can run.
    * receiveDate and letterNo are passed into every insertPostUnderwrt call.
    */
   public ICFromPakee( String fileName ,String rdate, String  letter) throws Exception {
      String filename;
      yindex   = CFile.opens("yellowindex@unwyellow");
      yinfo    = CFile.opens("yellowinfo@unwyellow");
      indexno  = CFile.opens("indexno@unwyellow");
      pakeeseq = CFile.opens("pakeesequence@unwyellow");
      master   = new HeadMaster();
      if(fileName.trim().length() != 0){
        pakee = new Rtemp(pakeef,pakeel);
	      filename  =  fileName+".txt";
	      rpakee     =  new MasicInputStream(filename+"@unwapp");
	      if(rpakee == null)
	          throw new Exception(M.stou("\u00e4\u00c1\u00e8\u00ca\u00d2\u00c1\u00c3\u00b6\u00e0\u00bb\u00d4\u00b4\u00e1\u00bf\u00e9\u00c1")+filename);
	      }
	      receiveDate = rdate;
	      letterNo    = letter;
	      }

	/**
	 * Rebuilds the temp, then visits yinfo entries whose recordDate equals date. It picks those
	 * with company "**" or a health code ending in "GL", and a white-card date that is all zeros
	 * or blank. The loop relies on key 3 keeping entries of one date together, because it stops at
	 * the first entry with a different date.
	 */
	public void  searchAidsPakee(String date) throws Exception {
	   // create temp
	   temp = new TempFile(tfield,tlen);
	   temp.setNoOfKey(1);
       temp.setKey(0,new String[]{"branch","name"});
	      yinfo.start(3);
	      yindex.start(2);
	      Vector vec;
	      System.out.println("start search "+date);
	      boolean  res = yinfo.equal(date);
	      while(res == true && date.compareTo(yinfo.get("recordDate")) == 0){
	         if((yinfo.get("companyCode").compareTo("**")  == 0 ||
	             yinfo.get("healthCode").endsWith("GL"))        &&
            (yinfo.get("whiteCardDate").compareTo("00000000") == 0 ||
             M.itis(yinfo.get("whiteCardDate"),' '))){
            System.out.println("healthCode--> "+yinfo.get("healthCode"));
            // A yptr is an 8-character person part plus a 2-character entry part, and a person's
            // first entry ends in "01". So this finds the index record from any of the person's
            // entries.
            if(yindex.equal(yinfo.get("yptr").substring(0,8)+"01")){
			         vec = master.searchByNameForPakee(yindex.get("firstName"),yindex.get("lastName"),"I");
			         moveToTemp(vec,"I");
	             vec = master.searchByNameForPakee(yindex.get("firstName"),yindex.get("lastName"),"O");
			         moveToTemp(vec,"O");
			         vec = master.searchByNameForPakee(yindex.get("firstName"),yindex.get("lastName"),"W");
			         moveToTemp(vec,"W");
			         }
			      }
 	          res = yinfo.next();
	           }
		 // Returns both files to key 0, the key that startSearch and haveInYellowIndex search by.
		 yinfo.start(0);
		 yindex.start(0);
		 }

	/**
	 * Requires rpakee, so the object must be built with a file name. Every non-blank line must
	 * have at least 12 colon-separated fields, or tts indexing throws.
	 */
	public void startSearch() throws Exception {
	   String comc = "", number = "";
	   // create temp
	   temp = new TempFile(tfield,tlen);
	   temp.setNoOfKey(1);
       temp.setKey(0,new String[]{"branch","name"});

	   Vector vec = new Vector();
	   String[] st;
	   int i=0;
	   byte[] barr = new byte[rpakee.available()];
	   rpakee.read(barr);
	   st = M.stou(barr).split("\n");
     while(i < st.length){
        System.out.println("st[i].length() = "+st[i].length());

        if(st[i].trim().length() != 0){
          String  tts[] = st[i].split(":");
          // Blanks the record first, so fields from the previous line never carry over.
          pakee.set(' ');
          pakee.set("number",tts[0]);
          pakee.set("comc",tts[1]);
          pakee.set("prename",tts[2]);
          pakee.set("fname",tts[3]);
          pakee.set("lname",tts[4]);
          pakee.set("sex",tts[5]);
          pakee.set("bdate",tts[6]);
          // Reorders the date from day, month, year: 15031980 becomes 19800315.
          pakee.set("bdate",pakee.get("bdate").substring(4)+
                     pakee.get("bdate").substring(2,4)+
                     pakee.get("bdate").substring(0,2));
          pakee.set("id",tts[7]);
          pakee.set("Dref",tts[8]);
          pakee.set("Res",tts[9]);
          pakee.set("ResC",tts[10]);
          pakee.set("Dres",tts[11]);




          // Skipped lines also leave comc and number unchanged, so they never become the saved
          // sequence.
          if(M.itis(pakee.get("number"),'0') || M.itis(pakee.get("number"),' ')){
            i++;
            continue;
            }
          if(pakee.get("comc").charAt(0) == ' ')
            pakee.set("comc",M.setlen(pakee.get("comc"),2));
          comc = pakee.get("comc");
          number = pakee.get("number");
          System.out.println("com = "+pakee.get("comc")+
                             " fname ="+pakee.get("fname")+
                             " lname "+pakee.get("lname")+
                             " bdate == "+pakee.get("bdate"));

	        if(pakeeseq.equal(pakee.get("comc"))){
	              }
	        String yptr = haveInYellowIndex(pakee.get("fname"),pakee.get("lname"),
                                          pakee.get("sex"),pakee.get("bdate"));
	        // For a known person, walks that person's entries to the one still marked
	        // "-000000001", links it to M.inc of its pointer, and uses that pointer for the new
	        // entry. If no end marker is found, the new entry keeps the pointer from the index.
	        if(yptr.compareTo("0000000000") != 0){
	          String nu="0000000000";

	          // find the last yinfo record of this person (nextYptr = -1)
	          boolean resu = yinfo.equal(yptr);
	          while(resu == true){
	           if(yinfo.get("nextYptr").compareTo("-000000001") == 0){
		           nu = yinfo.get("yptr");
		           break;
		           }

	           if(yptr.substring(0,8).compareTo(yinfo.get("yptr").substring(0,8)) != 0)
	               break;
	            resu = yinfo.next();
	            }
	           if(nu.compareTo("0000000000") != 0){
	               String s = M.inc(nu);
	               yinfo.set("nextYptr",s);
	               yinfo.update();
	                yptr = s;
	              }
	           // Comes after update because it clears the current record buffer, which held the
	           // linked entry.
	           yinfo.set(' ');
	           yinfo.set("yptr",yptr);
	            }
	     else {
	        yindex.set(' ');
	        yindex.set("firstName",pakee.get("fname"));
	        yindex.set("lastName",pakee.get("lname"));
	        yindex.set("sex",pakee.get("sex"));
	        yindex.set("preName",pakee.get("prename"));
	        yindex.set("birthDate",pakee.get("bdate").substring(0,4)
                                  +pakee.get("bdate").substring(4,6)
                                  +pakee.get("bdate").substring(6));
	        yindex.set("idNo",pakee.get("id"));
	        // Consumes one counter value; the index record and its first info entry share the
	        // pointer.
	        yindex.set("yptr",getYellowPointer());
	        yinfo.set(' ');
	        yinfo.set("yptr",yindex.get("yptr"));
	        }
	       yinfo.set("companyCode",pakee.get("comc"));
	       // setString only truncates, so short codes are stored as given.
	       yinfo.set("healthCode",setString(pakee.get("Dref"),14));
	       yinfo.set("resultCode",setString(pakee.get("Res"),4));
	       // For companies other than "10", a value such as "A1B2,C3D4" becomes "A1B2C3D4": four
	       // characters before the comma plus four after it. Otherwise only the first 8 characters
	       // are kept.
	       if("10".compareTo(pakee.get("comc")) != 0 && pakee.get("ResC").length() > 4 && pakee.get("ResC").charAt(4) == ',')
               yinfo.set("reasonCode",setString(pakee.get("ResC"),4)
                                     +setString(pakee.get("ResC").substring(5),4));
           else
               yinfo.set("reasonCode",setString(pakee.get("ResC"),8));
           yinfo.set("recordDate",DateInfo.sysDate());
           // An all-zero white-card date is one of the values searchAidsPakee's filter accepts.
           yinfo.set("whiteCardDate",M.clears('0',8));
           // Each new entry becomes the person's last one; the chain walk above finds entries by
           // this marker.
           yinfo.set("nextYptr","-000000001");
           // A known person only gains an info entry; a new person also gets an index record.
           if(!yptr.equals("0000000000"))
                yinfo.insert();
           else{
              yinfo.insert();
              yindex.insert();
              }
             // move to temp
          System.out.println("MoveToTemp - ");
          vec = master.searchByNameForPakee(pakee.get("fname"),pakee.get("lname"),"I");
          moveToTemp(vec,"I");
          vec = master.searchByNameForPakee(pakee.get("fname"),pakee.get("lname"),"O");
          moveToTemp(vec,"O");
          vec = master.searchByNameForPakee(pakee.get("fname"),pakee.get("lname"),"W");
          moveToTemp(vec,"W");
          }
	        i++;
	        }
	     //save last seq
	     System.out.println(" OUt LOOP !!! ");
	     // This uses the last line that was not skipped for a zero or blank number. Its number
	     // becomes the company's last sequence.
	     if(comc.length() == 0)
	         return;
	     // The saved number passes through the same comc formatting as in the loop, then updates
	     // the company's existing row or inserts a new one.
	     pakee.set("comc",comc);
	     pakee.set("number",number);
	     if(pakee.get("comc").charAt(0) == ' ')
            pakee.set("comc",M.setlen(pakee.get("comc"),2));
	     if(pakeeseq.equal(pakee.get("comc"))){
              pakeeseq.set("lastSequence",pakee.get("number"));
              pakeeseq.update();
	         }
	     else{
	         pakeeseq.set(' ');
	         pakeeseq.set("companyCode",pakee.get("comc"));
	         pakeeseq.set("lastSequence",pakee.get("number"));
	         pakeeseq.insert();
	         }
   }

   /**
    * Takes the name matches in vec. For each one it loads the policies of the given type and the
    * person record, then writes qualifying policies to temp and logs them through
    * insertPostUnderwrt.
    */
   public void  moveToTemp(Vector vec,String type)  throws Exception {
         Vector pol;
         Record person;
         System.out.println("vec of pol == "+vec.size());
         for(int i=0;i < vec.size();i++)   {
            Record rc = (Record)vec.elementAt(i);
            pol = master.getMasterByNameID(type,rc.get("nameID"));
            person =  master.getPersonByNameID(rc.get("nameID"));
            for(int j=0;j <pol.size();j++)   {
               Record r = (Record)pol.get(j);
               // Skips statuses X, D, L and #, and also an empty status, since indexOf of an empty
               // string returns 0.
               if("XDL#".indexOf(r.get("policyStatus1")) >= 0)
                       continue;
               System.out.println("policy === "+r.get("policyNo"));
               // The plan-type checks and the SP and TE06 codes below are all exclusions. Only
               // policies that pass every one reach the temp.
               if(PlanType.isGIOPlan(r.get("planCode"))){
                   System.out.println("-- isGIOPlan : continue");
                   continue;
                   }
               if(PlanType.isPAPlan(r.get("planCode"))){
                   System.out.println("-- isPAPlan : continue");
                   continue;
                   }
               if(PlanType.isIndustrialPlan(r.get("planCode"))){
                   System.out.println("-- isIndustrialPlan : continue");
                   continue;
                   }
               if(PlanType.isDMPlan(r.get("planCode"))){
                   System.out.println("-- isDMPlan : continue");
                   continue;
                   }
               if (r.get("planCode").trim().equals("SP")) {
                  System.out.println("-- PlanCode SP : continue");
                  continue;
               }
               
               if (r.get("planCode").trim().equals("TE06")) {
                  System.out.println("-- PlanCode TE06 : continue");
                  continue;
               }
               
               // Joins the pre-name and first name with no space between them.
               temp.set("name",rc.get("preName")+
                        rc.get("firstName")+" "+rc.get("lastName"));
               temp.set("policyNo",r.get("policyNo"));
               temp.set("branch",r.get("branch"));
               temp.set("sum",r.get("sum"));
               temp.set("effDate",r.get("effectiveDate"));

               //2 year
               if((DateInfo.calDay(temp.get("effDate"),DateInfo.sysDate(),
                   new byte[3],new byte[3])) <= 365*2){
                   temp.set("class",r.get("class"));
                   temp.set("premium",M.setlen(r.get("lifePremium"),9));
                   if(person != null )
                      temp.set("birth",person.get("birthDate"));
                   else
                      temp.set("birth","00000000");
                   temp.set("status",r.get("policyStatus1"));
                   temp.add();
                   // Each added temp row also produces one post-underwriting record, tagged with
                   // the policy type passed in.
                   master.insertPostUnderwrt(receiveDate,letterNo,
                                             temp.get("branch"),"25",
                                             temp.get("policyNo"),
                                             rc.get("firstName"),
                                             rc.get("lastName"),
                                             rc.get("preName"),type);
                    }
               }
            }
         }
      public void  closeAllFile(){
      }
      /**
       * Truncates to n characters and never pads: ("ABCDEF",4) gives "ABCD", while "AB" comes back
       * unchanged.
       */
      public  String setString(String s,int n){
        return s.length() > n ? s.substring(0,n) : s;
        }
      /**
       * Reads the counter stored under key "99" and throws if that row is absent. It writes back
       * the incremented value, so each call yields a distinct pointer, and returns the old value
       * with "01" appended.
       */
      public String getYellowPointer() throws Exception {
          String pointer;
          if(!indexno.equal("99"))
                       throw new Exception(M.stou("\u00e4\u00c1\u00e8\u00c1\u00d5\u00a2\u00e9\u00cd\u00c1\u00d9\u00c5 indexno"));
          pointer = indexno.get("pointer");
          indexno.set("pointer",M.inc(pointer));
          indexno.update();
          return pointer + "01";
      }
      /**
       * Scans index records that share the first name, which requires yindex to be on a key
       * ordered by first name. A match also needs the same last name and birth date and the same
       * first sex character. An empty sex string makes charAt throw. Returns "0000000000" when
       * nothing matches.
       */
      public String haveInYellowIndex(String fname, String lname,String sex,String bd){
	        boolean resu = yindex.equal(fname);
	        while(resu == true && fname.compareTo(yindex.get("firstName")) == 0){
	            if(lname.compareTo(yindex.get("lastName")) == 0 &&
                    bd.compareTo(yindex.get("birthDate")) == 0 &&
                    sex.charAt(0) == yindex.get("sex").charAt(0)){
	                 return yindex.get("yptr");
                     }
	            resu = yindex.next();
	            }
	        return "0000000000";
	        }
  }
