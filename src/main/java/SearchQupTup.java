/*
 * Reads the nprv master file in index 1 order and groups consecutive records by parentSalesID. For
 * each group it writes one line to each of two text files. The summary line holds the project,
 * parent person, name, status, date, branch, highest strid and member list. The detail line holds
 * the region chain from findWhichRegion. name, person, strc and sname are shared cursors that each
 * helper lookup repositions.
 */
import java.io.FileOutputStream;
import java.util.Vector;

import manit.M;
import manit.Mrecord;

import utility.cfile.CFile;
import utility.prename.Prename;
import utility.support.DateInfo;

public class SearchQupTup
{
   Mrecord name;
   Mrecord person;
   Mrecord strc;
   Mrecord sname;

   public SearchQupTup() throws Exception
   {
      FileOutputStream out = new FileOutputStream("fileQupTup.txt");
      FileOutputStream outd = new FileOutputStream("fileDetail_QupTup.txt");
      Vector vq = new Vector();

      name   = CFile.opens("name@sales");
      person = CFile.opens("person@sales");
      strc   = CFile.opens("struct@sales");
      // This second cursor on the same name file uses index 1, so findWhichRegion can walk names
      // by salesID without moving the cursor that getName uses.
      sname  = CFile.opens("name@sales");
      sname.start(1);

      Mrecord nprv = CFile.opens("nprv_master@cunderwrite");
      nprv.start(1);
      boolean more = nprv.first();
      String pid,proj;
      pid  = nprv.get("parentSalesID");
      proj = nprv.get("projectNo");
      String saleID="";
      // grp holds a copy of the group's first record, because nprv has already moved on by the
      // time the group is written.
      Mrecord grp = nprv.copy();

      // After the last next() returns false, the body runs once more so the final group is
      // written, and done then triggers the break.
      for(boolean done=!more; !done; more=nprv.next()) {
        done = !more;
        // Writes the finished group when the next one starts or the file ends, with the parent,
        // project, status, dates and salesID of the group's first record.
        if(done || !pid.equals(nprv.get("parentSalesID"))) {
           String sdate = grp.get("startDate");
           // A status starting with N uses the end date instead of the start date.
           if(grp.get("status").charAt(0) == 'N') sdate = grp.get("endDate");
           String[] per = getPerson(pid);
           out.write(M.utos(proj+":"+per[0]+":"+getName(pid)+":"+grp.get("status")+":"+DateInfo.formatDate(1,sdate)+":"+
                     per[1]+":"+getStrid(pid)+":"+saleID));
           out.write(13); out.write(10);
           saleID = "";

           //Write Detail
           String[] ptmp = findWhichRegion(grp.get("salesID"));
           outd.write(M.utos(proj+":"+per[0]+":"+per[1]+":"+ptmp[0]+":"+ptmp[1]+":"+ptmp[2]+":"+ptmp[3]));
           outd.write(13); outd.write(10);
           if(done) break;
           grp = nprv.copy();
        }
        // Each member other than the parent adds its personID and name to saleID; at a boundary
        // saleID is cleared first, so the new group's first member starts the new list.
        if(!nprv.get("parentSalesID").equals(nprv.get("salesID"))) {
          String[] per = getPerson(nprv.get("salesID"));
          saleID += per[0]+":"+getName(nprv.get("salesID"))+":";
        }

        // pid and proj are updated after the boundary check, so at a boundary they still describe
        // the group being closed.
        pid  = nprv.get("parentSalesID");
        proj = nprv.get("projectNo");
      }
   }

   String getName(String idx)
   {
      // The person is found by ID, then its nameID is looked up in name; "::" keeps the
      // three-field layout when either lookup fails.
      if(person.equal(idx) && name.equal(person.get("nameID")))
         return Prename.getFull(name.get("preName"))+":"+name.get("firstName")+":"+name.get("lastName");
      else
         return "::";
   }

   String getStrid(String idx)
   {
      if(person.equal(idx))
         return person.get("highStrid");
      else
         return "";
   }

   String[] getPerson(String idx)
   {
      String[] str = {"",""};
      if(person.equal(idx)) {
        str[0] = person.get("personID");
        str[1] = person.get("branchCode");
      }
      return str;
   }

   /**
    * Returns four slots for the G, H, L and N levels, each holding "strid,full name"; a slot stays
    * empty when that level is not reached.
    */
   String[] findWhichRegion(String pid) throws Exception
   {
      String[] tmp = {"","","",""};
      strc.start(1);
      boolean more; int idx;
      String maxrank = "00000";
      // Finds the first structure row of pid whose strid starts with A or B; more is cleared once
      // the scan reaches another salesID.
      for(more=strc.equal(pid); more; more=strc.next()) {
         if(M.cmps(pid,strc.get("salesID")) != 0) { more = false; break; }
         if(strc.get("strid").charAt(0) == 'B' ||
            strc.get("strid").charAt(0) == 'A') break;
      }

      // Reads the record the cursor ended on; a salesID with no A or B strid gets no region.
      if(!more) return tmp;
      maxrank = strc.get("strid");
      strc.start(0);
      // walk up the structure through the parent strids
      for(more=strc.equal(maxrank); more; more=strc.equal(strc.get("parentStrid"))) {
         // Only strids starting with one of these letters are examined, and only G, H, L and N
         // fill a slot; a later name at the same level overwrites an earlier one.
         idx = "ABDGHLN".indexOf(strc.get("strid").charAt(0));
         if(idx >= 0) {
           String comment = strc.get("strid");
           for(boolean m2=sname.equal(strc.get("salesID")); m2; m2=sname.next()) {
              if(!sname.get("salesID").equals(strc.get("salesID"))) break;
              String comment2 = comment+","+Prename.getFull(sname.get("preName"))+sname.get("firstName")+" "+sname.get("lastName"); 
              if(strc.get("strid").charAt(0) == 'G') tmp[0] = comment2; else
              if(strc.get("strid").charAt(0) == 'H') tmp[1] = comment2; else
              if(strc.get("strid").charAt(0) == 'L') tmp[2] = comment2; else
              if(strc.get("strid").charAt(0) == 'N') tmp[3] = comment2;
           }
         }
      }
      return tmp;
   }
   public static void main(String[] args)
   {
      try {
         new SearchQupTup();
      }
      catch(Exception e)
      {
         System.out.println("error : "+e.getMessage());
      }
   }
}
