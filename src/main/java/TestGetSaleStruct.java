/*
 * Builds a sales hierarchy for an agent as a 7-by-5 table of strings, with one row per level and
 * columns for strid, firstName, lastName, preName and salesID, then joins level names into one
 * slash-separated line. getSales(String) finds the agent's application in the cbranch file, then
 * the hbranch file, and hands its fields to the three-argument getSales. If that yields nothing,
 * it falls back to getMasterSales through the underwriting record's agent. The builders start from
 * the agent's own structure entries and climb parentStrid links, with getIndex mapping a structure
 * ID's leading letter to a row. Every table starts filled with empty strings, so unfilled levels
 * come out blank.
 */
import manit.M;
import manit.Mrecord;
import manit.Record;

import rte.Mrte;

import utility.cfile.CFile;
import utility.support.DateInfo;

public class TestGetSaleStruct extends Mrte {
   /**
    * Accepts only String parameters, which result passes to getSaleStruct as the sales code.
    */
   public boolean paramOK(Object obj) {
      return (obj instanceof String);
   }

   public Object result(Object param) throws Exception {
     return getSaleStruct(param.toString());
   }

   /**
    * Tries cbranch first and hbranch second and returns from the first file that yields a table.
    * If neither holds the code, it returns an all-blank table, so this method never returns null.
    */
   public String[][] getSales(String agentCode) throws Exception {
      Mrecord  nbapplication , cunderwrite;
      for (int year = 0 ;year < 2; year++) {
          nbapplication = CFile.opens((year == 0 ? "cbranch":"hbranch"),"nbapplication");
          // Numeric codes switch the lookup to key number 3 before equal is called.
          if (M.numeric(agentCode)) {
              // prove code
              nbapplication.start(3);
          }
          if (nbapplication.equal(agentCode)) {
              // Characters 2 to 5 of payDate (for 20240315 that is 2403) go in as the branch
              // argument, which the three-argument getSales compares with the submit month to
              // choose a structure file.
              String[][]saleStruct = getSales(nbapplication.get("payDate").substring(2,6),nbapplication.get("caseOwnerBranch"),nbapplication.get("salesID"));
              // The three-argument getSales returns null only for codes starting with C that have
              // no parent structure; the underwriting lookup below is tried next.
              if (saleStruct != null) {
                  return saleStruct;
              }
              if (!M.itis(nbapplication.get("applicationNo"),'0')) { // case prove code in nbapplication
                   // The underwriting application is read from a per-month file named appln
                   // followed by the application's yymm field.
                   cunderwrite = CFile.opens("cunderwrite","appln"+nbapplication.get("yymm"));
                   if (cunderwrite.equal(nbapplication.get("applicationNo"))) {
                      return getMasterSales(nbapplication.get("payDate").substring(2,6),cunderwrite.get("agent"));
                   }
              }
          }
      }
      // Reached when neither branch file yields a result; the blank table lets callers index rows
      // 1 to 4 without a null check.
      String[][] sale = new String[7][5];
      int i = 0;
      while (i < sale.length) sale[i++] = new String[] {"","","","",""};
      return sale;
   }

   /**
    * Channel codes are resolved in the distributor file, with rows chosen by getIndex. Other codes
    * are resolved in a sales structure file, with rows 1 to 6 filled in walk order and row 0 left
    * blank.
    */
   public String[][] getMasterSales(String payDate, String agentCode) throws Exception {
      Mrecord cunderwrite,struct,name,person;
      String[][] sale = new String[7][5];
      int i = 0;
      while (i < sale.length) sale[i++] = new String[] {"","","","",""};
      if (isChannelSale(agentCode)) { // is Distributor
           cunderwrite = CFile.opens("cunderwrite","distributor");
           cunderwrite.start(3);
           String saleSeq = "B"+agentCode;
           // Key 3 is searched for the first strID at or after B plus the agent code, and only an
           // ID that starts with that prefix is accepted; for agent 7981234, B7981234X qualifies.
           if (cunderwrite.equalGreat(saleSeq) &&	cunderwrite.get("strID").startsWith(saleSeq)) {
              saleSeq =cunderwrite.get("strID");
              // Climbs parentStrID links until one is not found. A level whose first letter is not
              // a getIndex prefix is left out of the table, but its parent is still followed.
              while (cunderwrite.equal(saleSeq)) { // config by dammy group
                  i = getIndex(cunderwrite.get("strID"));
                  if (i >= 0 ) {
                     sale[i][0] = cunderwrite.get("strID");
                     sale[i][1] = cunderwrite.get("firstName");
                     sale[i][2] = cunderwrite.get("lastName");
                     sale[i][3] = cunderwrite.get("preName");
                     sale[i][4] = cunderwrite.get("salesID");
                  }
                  saleSeq = cunderwrite.get("parentStrID");
              }
           }
       }else {   // is HO
           // Find Strate
        String currentMonthYM = DateInfo.getSubmitDate(false,DateInfo.sysDate());
        // A payDate for which M.itis with '0' holds, or one at or after the current submit month's
        // YYMM, reads the live struct file. Earlier months read that month's snapshot; payDate
        // 2301 against current 2403 opens str2301.
        if (M.itis(payDate,'0') || M.cmps(payDate,currentMonthYM.substring(2,6)) >= 0) {
           struct = CFile.opens("sales","struct");// for search payee salesCode
        }else {
           struct = CFile.opens("sales","str"+payDate);// for search payee salesCode
        }
        person = CFile.opens("sales","person");
        name = CFile.opens("sales","name");

        String saleSeq = "B"+agentCode;
	    // The row is the loop counter rather than getIndex, so the unit lands in row 1 and each
	    // parent in the next row. A failed lookup leaves that row blank and retries the same ID on
	    // the next pass.
	    for (i = 1; i < sale.length; i++) {
	         if (struct.equalGreat(saleSeq) && struct.get("strid").startsWith(saleSeq)) {
		     sale[i][0] = struct.get("strid");
		     // Names are filled only when both the person and the name record are found; otherwise
		     // the row keeps just its strid.
		     if (person.equal(struct.get("salesID")) && name.equal(person.get("nameID"))) {
		          sale[i][1] = name.get("firstName");
	                  sale[i][2] = name.get("lastName");
		          sale[i][3] = name.get("preName");
			  sale[i][4] = struct.get("salesID");
	             }
		     saleSeq = struct.get("parentStrid");
		 }
            }
         }
         return sale;
    }

    /**
     * Codes starting with 798, 799, 801, 804 or 805 take the distributor path; 7981234 does and
     * 8021234 does not.
     */
    public boolean isChannelSale(String unitCode) {
	return (unitCode.startsWith("798") || unitCode.startsWith("799")
	       || unitCode.startsWith("804")
	       || unitCode.startsWith("805") || unitCode.startsWith("801"));
    }

    public String[][] getMasterSales(String agentCode) throws Exception{
        return getMasterSales(isChannelSale(agentCode),agentCode);
    }
    /**
     * Runs the same two walks as the payDate overload, with debug output, but the non-channel path
     * always reads the live struct file.
     */
    public String[][] getMasterSales(boolean isChannel,String agentCode) throws Exception {
      Mrecord cunderwrite,struct,name,person;
      System.out.println("find unit code " + agentCode);
      String[][] sale = new String[7][5];
      int i = 0;
      while (i < sale.length) sale[i++] = new String[] {"","","","",""};
      if (isChannel) { // is Distributor
           cunderwrite = CFile.opens("cunderwrite","distributor");
           System.out.println("-- in distributor --");
           cunderwrite.start(3);
           String saleSeq = "B"+agentCode;
           if (cunderwrite.equalGreat(saleSeq) &&	cunderwrite.get("strID").startsWith(saleSeq)) {
              System.out.println("-- in distributor 2--");
              saleSeq =cunderwrite.get("strID");
              while (cunderwrite.equal(saleSeq)) { // config by dammy group
                  i = getIndex(cunderwrite.get("strID"));
                  System.out.println("-- in distributor 3.1--" + i + " " + cunderwrite.get("strID") + " "+ cunderwrite.get("firstName"));
                  if (i >= 0 ) {
                     sale[i][0] = cunderwrite.get("strID");
                     sale[i][1] = cunderwrite.get("firstName");
                     sale[i][2] = cunderwrite.get("lastName");
                     sale[i][3] = cunderwrite.get("preName");
                     sale[i][4] = cunderwrite.get("salesID");
                  }
                  saleSeq = cunderwrite.get("parentStrID");
              }
           }
      }else {   // is HO
           // Find Strate
           System.out.println("--- not distributor" + agentCode + "    sale.length="+sale.length);
           struct = CFile.opens("sales","struct");// for search payee salesCode
           person = CFile.opens("sales","person");
           name = CFile.opens("sales","name");
          String saleSeq = "B"+agentCode;
	  for (i = 1; i < sale.length; i++) {
	     if (struct.equalGreat(saleSeq) && struct.get("strid").startsWith(saleSeq)) {
                System.out.println(i+ " "+struct.get("strid"));
		sale[i][0] = struct.get("strid");
		if (person.equal(struct.get("salesID")) && name.equal(person.get("nameID"))) {
		   sale[i][1] = name.get("firstName");
                   sale[i][2] = name.get("lastName");
		   sale[i][3] = name.get("preName");
		   sale[i][4] = struct.get("salesID");
		}
		saleSeq = struct.get("parentStrid");
	     }
	  }
      }
      return sale;
   }

   /**
    * Joins the first names of rows 1 to 4 with '/'. Over 90 characters, row 4 is dropped: four
    * 25-character names give 103 characters, so only three are kept. A null tree returns a fixed
    * message instead.
    */
   public String getSaleStruct(String salesCode) throws Exception{
	String[][] agentTree = getSales(salesCode);
	if (agentTree == null) return M.stou("\u00e4\u00c1\u00e8\u00be\u00ba\u00e2\u00a4\u00c3\u00a7\u00ca\u00c3\u00e9\u00d2\u00a7\u00bd\u00e8\u00d2\u00c2\u00a2\u00d2\u00c2");
	String strNam = agentTree[1][1]+"/"+agentTree[2][1]+"/"+agentTree[3][1]+"/"+agentTree[4][1];
	return (strNam.length() > 90 ? agentTree[1][1]+"/"+agentTree[2][1]+"/"+agentTree[3][1] : strNam);
   }
   /**
    * Uses the same joining rule as getSaleStruct, over getMasterSales, which never returns null.
    */
   public String getMasterSaleStruct(String agentCode) throws Exception{
	String[][] agentTree = getMasterSales(agentCode);
	String strNam = agentTree[1][1]+"/"+agentTree[2][1]+"/"+agentTree[3][1]+"/"+agentTree[4][1];
	return (strNam.length() > 90 ? agentTree[1][1]+"/"+agentTree[2][1]+"/"+agentTree[3][1] : strNam);
   }
   /**
    * Returns the row of the first matching prefix: A 0, B 1, D 2, G 3, H 4, L 5, N 6, and -1 for
    * anything else. For example, D12 gives 2.
    */
   private int getIndex(String agentSeq){
      final String[] label = new String[] {"agentCode","unitCode","divisionCode","regionCode","seniorCode","departCode","VP"};
      final String[] prefix = new String[] {"A","B","D","G","H","L","N"};
       int i = 0;
       int found = -1;
       for (i =0; i < prefix.length; i++) {
           if (agentSeq.startsWith(prefix[i])) {
              found = i;
              break;
          }
      }
      return found;
   }

   public String[][] getSales(String branch, String agentCode) throws Exception {
       return getSales(branch,null,agentCode);
   }

   /**
    * The branch argument is compared as a YYMM period to choose the structure file. Codes starting
    * with C are resolved in the distributor file instead and return null when no parent structure
    * is found.
    */
   public String[][] getSales(String branch , String payDate, String agentCode) throws Exception {
      String[][] agentTree;
      Mrecord  cunderwrite,struct,person,name,oldperson,oldname;
      agentTree = new String[7][5] ;
      for (int x = 0 ; x < agentTree.length; x++) {
        for (int y = 0 ; y < agentTree[x].length; y++) agentTree[x][y] = "";
      }
      String today = DateInfo.sysDate();
      if (agentCode.startsWith("C")) { // config by dammy group can't map with count
          cunderwrite = CFile.opens("cunderwrite","distributor");
          boolean found = cunderwrite.equal(agentCode);
          String parentStrID ="";
          // One sales ID can hold several levels, so every distributor row for it fills the row
          // getIndex picks.
          while (found && cunderwrite.get("salesID").compareTo(agentCode) == 0) {
              String strID = cunderwrite.get("strID");
              int i = getIndex(strID);
              if (i >= 0  && i < agentTree.length) {
                 agentTree[i][0] = cunderwrite.get("strID");
                 agentTree[i][1] = cunderwrite.get("firstName");
                 agentTree[i][2] = cunderwrite.get("lastName");
                 agentTree[i][3] = cunderwrite.get("preName");
                 agentTree[i][4] = cunderwrite.get("salesID");
              }
              // Keeps the parent of the highest-lettered level seen, so the upward walk starts
              // above every level the agent holds; rows A… then B… take the B row's parent.
              if (parentStrID.length() == 0 || strID.charAt(0) >= parentStrID.charAt(0)) {
                  parentStrID = cunderwrite.get("parentStrID");
              }
              found = cunderwrite.next();
          }
          // An empty parent means the code was not found, or none of its rows has a parent; null
          // signals this to the caller.
          if (parentStrID.length() == 0) return null;
          cunderwrite.start(3);
          // Stops at an empty parent, at one whose first letter sorts after N (the last getIndex
          // prefix), or at one missing under key 3.
          while (parentStrID.length() > 0 && parentStrID.charAt(0) <= 'N' && cunderwrite.equal(parentStrID)) { // config by dammy group
               int i = getIndex(cunderwrite.get("strID"));
               if (i >= 0  && i < agentTree.length) {
                   agentTree[i][0] = cunderwrite.get("strID");
                   agentTree[i][1] = cunderwrite.get("firstName");
                   agentTree[i][2] = cunderwrite.get("lastName");
                   agentTree[i][3] = cunderwrite.get("preName");
                   agentTree[i][4] = cunderwrite.get("salesID");
               }
               parentStrID = cunderwrite.get("parentStrID");
          }
          return agentTree;
       }
       // Find Strate
       String submitDate = DateInfo.getSubmitDate(false,payDate,today);
       Mrecord strBatch = null;
       // Branch 0000, or a period at or after the submit month, reads the live struct file; an
       // earlier period reads the str snapshot for that period.
       if (M.cmps(branch,"0000") == 0 || M.cmps(branch,submitDate.substring(2,6)) >= 0) {
           strBatch = CFile.opens("sales","struct");// for search payee salesCode
       }else {
           strBatch = CFile.opens("sales","str"+branch);// for search payee salesCode
       }
       struct = strBatch;
       person = CFile.opens("sales","person");
       name = CFile.opens("sales","name");
       oldperson = CFile.opens("sales","oldperson");
       oldname = CFile.opens("sales","oldname");

       String   strID = "";
       // Find Agent Seq
       Record  personFound=null, nameFound=null;
       // The current person and name files are tried first and the old ones second. copy() keeps
       // the found records, because the walk below repositions person and name.
       if (person.equal(agentCode) && name.equal(person.get("nameID"))) {
           personFound = person.copy();
           nameFound = name.copy();
       }else if (oldperson.equal(agentCode) && oldname.equal(oldperson.get("nameID"))) {
           personFound = oldperson.copy();
           nameFound = oldname.copy();
       }
       if (personFound == null) {
           // If neither pair holds the agent, exit is called with a fixed message.
           exit(M.stou("\u00e4\u00c1\u00e8\u00be\u00ba\u00a2\u00e9\u00cd\u00c1\u00d9\u00c5\u00bd\u00e8\u00d2\u00c2\u00a2\u00d2\u00c2"));
       }

       // Row 0 comes from the agent's own person record, with an ID of A, branchCode, depositNo
       // and Z, not from a structure entry.
       agentTree[0][0] = "A"+personFound.get("branchCode") + personFound.get("depositNo")+"Z";
       agentTree[0][1] = nameFound.get("firstName");
       agentTree[0][2] = nameFound.get("lastName");
       agentTree[0][3] = nameFound.get("preName");
       agentTree[0][4] = agentCode;

       // Key 1 lists the structure entries held by this sales ID. Each fills its level with the
       // agent's own names and feeds the same highest-level parent rule as the distributor path.
       strBatch.start(1);
       boolean found = strBatch.equal(agentCode);
       while (found && strBatch.get("salesID").compareTo(agentCode) == 0) {
          String seq = strBatch.get("strid");
          int i = getIndex(seq);
          if (i >= 0  && i < agentTree.length) {
             agentTree[i][0] = seq;
             agentTree[i][1] = nameFound.get("firstName");
             agentTree[i][2] = nameFound.get("lastName");
             agentTree[i][3] = nameFound.get("preName");
             agentTree[i][4] = strBatch.get("salesID");
          }
          if (strID.length() == 0 || seq.charAt(0) >= strID.charAt(0)) {
              strID = strBatch.get("parentStrid");
          }
          found = strBatch.next();
       }

       // When the agent holds no entry in the chosen file, the walk starts from the person
       // record's highStrid in the live struct file.
       if (strID.length() == 0 ) {
           struct = CFile.opens("sales","struct");// for search payee salesCode
           strID = personFound.get("highStrid");
       }
       // Key 0 is used for the upward walk by strid; when struct is still strBatch, this moves it
       // off key 1.
       struct.start(0);
       // getIndex can return -1 here. Such a record is skipped and the walk moves on to its parent.
       while (strID.length() > 0 && strID.charAt(0) <= 'N' && struct.equal(strID)) { // config by dammy group
           int i = getIndex(struct.get("strid"));
           if (i < 0) { strID = struct.get("parentStrid"); continue; }
	   strID = struct.get("strid");
           agentTree[i][0] = strID;
           // Names come from the current pair, or else the old pair; when neither matches, only
           // the strid is filled.
           if (person.equal(struct.get("salesID")) && name.equal(person.get("nameID"))) {
              agentTree[i][1] = name.get("firstName");
              agentTree[i][2] = name.get("lastName");
              agentTree[i][3] = name.get("preName");
              agentTree[i][4] = struct.get("salesID");
           }else if (oldperson.equal(struct.get("salesID")) && oldname.equal(oldperson.get("nameID"))) {
              agentTree[i][1] = oldname.get("firstName");
              agentTree[i][2] = oldname.get("lastName");
              agentTree[i][3] = oldname.get("preName");
              agentTree[i][4] = struct.get("salesID");
           }
	   strID = struct.get("parentStrid");
       }
	return agentTree;
   }
   /**
    * Prints the salesID of row 1 and of row 0 for the unit code given as the first argument; row 0
    * is always blank on the non-channel path.
    */
   public static void main(String[] arg) throws Exception {

	TestGetSaleStruct search = new TestGetSaleStruct();
        System.out.println("----------------------------");
	String[][] saleTree = search.getMasterSales(arg[0]);
	System.out.println(saleTree[1][4]);
	System.out.println(saleTree[0][4]);
   }
}
