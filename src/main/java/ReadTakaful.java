/*
 * Exports Takaful policies to text files by walking every row of the takafulpolicy table and
 * looking up each policyNo in the ordmast policy table. The constructor, and so main, runs only
 * readTakafulPolicy. That method also looks up the policy's branch in brafile and appends one
 * pipe-separated line per match to takaful.txt. readPolicy instead copies matched policies into a
 * TempFile keyed by branch then policyNo, then reads it back to write one file per branch. Both
 * methods print progress to the console and report any exception as a single ERROR line.
 */
import java.io.FileOutputStream;

import manit.M;
import manit.Masic;
import manit.Mrecord;

import utility.cfile.TempFile;

public class ReadTakaful {
	public static void main(String[] args) {
           new ReadTakaful();
        }
        ReadTakaful(){
          readTakafulPolicy();
        }

     /**
      * Policies missing from ordmast, or whose branch is missing from brafile, are skipped without
      * output; only rows that pass both lookups reach the console and the file.
      */
     public void readTakafulPolicy() {
         try {
             FileOutputStream fout = new FileOutputStream("takaful.txt");

             // Each table is opened once here, and the equal calls below move these same handles,
             // so every get call reads whichever row the latest successful lookup left the handle
             // on.
             Mrecord takftab = Masic.opens("takafulpolicy@cunderwrite");
             Mrecord policytab = Masic.opens("ordmast@mstpolicy");
             Mrecord brafiletab = Masic.opens("brafile@commontable");
             String policy = "";
             for (boolean ok = takftab.first(); ok; ok = takftab.next()) {
                 policy = takftab.get("policyNo");
                 if (policytab.equal(policy)) {
                     if (brafiletab.equal(policytab.get("branch"))){
                       System.out.println("branch > > > > >  : " + policytab.get(
                           "branch"));
                       System.out.println("branch > > > > >  : " + brafiletab.get(
                           "branchName"));

                       System.out.println("policyNo > > > >  : " +
                                          policytab.get("policyNo"));
                       System.out.println("lifePremium > > > : " +
                                          policytab.get("lifePremium"));
                       System.out.println("sum > > > > > > > : " +
                                          policytab.get("sum"));
                       System.out.println("effectiveDate > > : " +
                                          policytab.get("effectiveDate"));
                       // Each line has six fields: the literal policyNo: prefix joined to the
                       // number, the branch code, a fixed text passed through M.stou placed
                       // directly before the branch name, then premium, sum and effective date,
                       // ending with a bare newline.
                       fout.write(M.utos("policyNo:" + policytab.get("policyNo") + "|" +
                                         policytab.get("branch") + "|"+M.stou("\u00ca\u00d2\u00a2\u00d2")+
                             brafiletab.get("branchName") + "|" +
                                         policytab.get("lifePremium") + "|" +
                                         policytab.get("sum") + "|" +
                                         policytab.get("effectiveDate") + "\n"));
                     }
                 }

             }

         }
         catch (Exception e) {
             // Any failure, including one while opening the file or a table, ends the whole export
             // after whatever lines were already written.
             System.out.println("ERROR : " + e.getMessage());
         }

     }

        /**
         * Unlike readTakafulPolicy, no branch-table lookup is made, so every policy found in
         * ordmast is kept, and output is split into one file per branch, each named after its
         * branch code plus .txt.
         */
        public void readPolicy() {

            try {
                // Field widths are 8, 3, 9, 9 and 8 characters, in the order the names are listed.
                TempFile temp = new TempFile(new String[] {"policyNo","branch",
                                             "lifePremium", "sum",
                                             "effectiveDate"},
                                             new int[] {
                                             8,3, 9, 9, 8
                });
                temp.setNoOfKey(1);
                // The single key sorts on branch first and policyNo second, which lets the
                // read-back loop group rows by branch.
                temp.setKey(0, new String[] {"branch", "policyNo"});
                // One record buffer is prepared before the loop and reused for every add; the set
                // calls below overwrite all five fields each time, so no value carries over from
                // the previous policy.
                temp.newRecord();
                temp.initRecord('0');

                Mrecord takftab = Masic.opens("takafulpolicy@cunderwrite");
                Mrecord policytab = Masic.opens("ordmast@mstpolicy");
                String policy = "";
                String branch = "0";
                for (boolean ok = takftab.first(); ok; ok = takftab.next()) {
                    policy = takftab.get("policyNo");
                    if (policytab.equal(policy)) {
                        branch = policytab.get("branch");
                        temp.set("policyNo",policy);
                        temp.set("branch",policytab.get("branch"));
                        temp.set("lifePremium", policytab.get("lifePremium"));
                        temp.set("sum", policytab.get("sum"));
                        temp.set("effectiveDate",
                                 policytab.get("effectiveDate"));
                        temp.add();

                    }

                }
                System.out.println("size : " + temp.fileSize());
                // The first sorted record names the first output file, so brch already matches it
                // when the loop starts and no file switch happens on the first row.
                temp.first();
                String brch = temp.get("branch");
                FileOutputStream fout = new FileOutputStream(brch + ".txt");

                // For example, sorted rows in branches 001, 001, 002 write two lines to 001.txt,
                // then on the third row close it, open 002.txt and write the last line there.
                for (boolean k = temp.first(); k; k = temp.next()) {
                    System.out.println(
                            "----------------------------------------------------------------" +
                            brch);
                    System.out.println(
                            "----------------------------------------------------------------" +
                            temp.get("branch"));
                    System.out.println(
                            "----------------------------------------------------------------" +
                            temp.get("policyNo"));

                    // records are sorted by branch; start a new file per branch
                    if (M.cmps(brch, temp.get("branch")) != 0) {
                        // The old stream is closed before brch is replaced, so each branch's file
                        // is finished before the next one is opened.
                        fout.close();
                        brch = temp.get("branch");
                        fout = new FileOutputStream(brch + ".txt");
                        System.out.println("branch > > > > >  : " + temp.get(
                                "branch"));
                        System.out.println("policyNo > > > >  : " +
                                           temp.get("policyNo"));
                        System.out.println("lifePremium > > > : " +
                                           temp.get("lifePremium"));
                        System.out.println("sum > > > > > > > : " + temp.get(
                                "sum"));
                        System.out.println("effectiveDate > > : " +
                                           temp.get("effectiveDate"));


                    }
                    // Per-branch lines leave out the branch, since the file name already carries
                    // it.
                    fout.write(M.utos("policyNo:" + temp.get("policyNo") + "|" +
                                      temp.get("lifePremium") + "|" +
                                      temp.get("sum") + "|" +
                                      temp.get("effectiveDate") + "\n"));
                }

        }
        catch (Exception e) {
            System.out.println("ERROR : " + e.getMessage());
        }

    }
}
