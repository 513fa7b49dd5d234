/*
 * Maintains distributor records in distributor@cunderwrite whose strID starts with B034, reading
 * and writing colon-separated text files. Running the class calls only readInsertFile. That method
 * reads license.csv (the format readData writes), rebuilds each matching distributor's license
 * from its validDate and then zeroes validDate. The other methods are separate passes over the
 * same B034 range: readDistributor compares branches with bbank@cbaac, setTempFile and readFile
 * match bank.csv rows against a TempFile copy of the range, and updateBranch inserts a record
 * under a new branch key. They share the Vector v and the dis and temp fields, so which methods
 * ran earlier matters.
 */
import java.io.FileOutputStream;
import java.io.RandomAccessFile;
import java.util.Vector;

import manit.M;
import manit.Masic;
import manit.Mrecord;

import utility.cfile.TempFile;

public class ReadUpdateBranchBAAC {

    /**
     * Rows read by every loading method. Rows are appended and the vector is never cleared, so a
     * second loading method in the same run also sees the rows of the first.
     */
    Vector v = new Vector();
    /**
     * bbank@cbaac record, opened by readDistributor and looked up by branch code.
     */
    Mrecord bb;
    /**
     * Working values for readDistributor's second loop, overwritten for each row.
     */
    String branchCode = "";
    String branchName = "";

    public static void main(String[] args) {
        new ReadUpdateBranchBAAC();
    }

    /**
     * Runs only readInsertFile; main reaches none of the other passes.
     */
    ReadUpdateBranchBAAC() {
        readInsertFile();
    }

    /**
     * Collects the four-character branch code and the first name of each B034 distributor. It then
     * looks each code up in bbank@cbaac and prints MATCH or NOT MATCH beside both names.
     */
    public void readDistributor() {
        System.out.println("===============");
        dis = Masic.opens("distributor@cunderwrite");
        // Key 3 is selected before the strID range scan below.
        dis.start(3);

        bb = Masic.opens("bbank@cbaac");

        // Starts at the first key at or after B034 and stops at the first strID whose first four
        // characters differ, so only the B034 range is visited, in key order.
        for (boolean st = dis.equalGreat("B034"); st; st = dis.next()) {
            String id = dis.get("strID").substring(0, 4);

            if (id.compareTo("B034") != 0) {
                break;
            }

            // Characters 5 to 8 of strID are the branch. For B03400150V, substring(5, 9) gives
            // 0150, the part between the B0340 prefix and the trailing V that other methods use to
            // rebuild keys.
            v.addElement(new String[]{dis.get("strID").substring(5, 9), dis.get("firstName")});

        }

        for (int i = 0; i < v.size(); i++) {
            String[] vc = (String[]) v.elementAt(i);
            branchCode = vc[0];
            branchName = vc[1];


            // bbank is searched by the bare four-character code, not by the full strID.
            if (bb.equal(branchCode)) {
                System.out.println("MATCH === " + branchCode + " : " + bb.get("branchCode") +" : " +branchName + " : "+ bb.get("branchName"));

            } else {
                System.out.println("NOT MATCH === " + branchCode + " : " + bb.get("branchCode") +" : " +branchName + " : "+ bb.get("branchName"));
            }

        }

    }
    /**
     * Fields of the current bank.csv row (new branch, old branch, code, sap, first name), set by
     * setTempFile and readFile.
     */
    String oldBranch = "";
    String newBranch = "";
    String code = "";
    String sap = "";
    String firstName = "";
    /**
     * Working copy of the B034 distributor range. setTempFile builds it and readFile reads it, so
     * readFile expects it to be filled first.
     */
    TempFile temp;
    Mrecord dis;

    /**
     * Copies the B034 range into a TempFile keyed on strID, with factor F. For each bank.csv row
     * naming an old branch found in that copy, it adds a second record under the new branch key
     * with factor T, then prints the whole file.
     */
    public void setTempFile() {
        try {

            System.out.println("========== Set TempFile ==========");

            // Each bank.csv line holds five colon-separated fields: new branch, old branch, code,
            // sap and first name.
            RandomAccessFile rand = new RandomAccessFile("/home/operator/Desktop/bank.csv", "r");

            dis = Masic.opens("distributor@cunderwrite");
            dis.start(3);

            String[] colName = new String[]{"salesID", "preName", "firstName", "lastName", "license",
                "validDate", "employeeID", "strID", "parentStrID", "type", "factor"};

            // Widths pair with colName by position, so the two arrays must keep the same length
            // and order.
            int[] colLen = new int[]{10, 30, 30, 30, 10, 8, 10, 10, 10, 1, 1};
            temp = new TempFile(colName, colLen);
            temp.setNoOfKey(1);
            // strID is the only key, and it is what temp.equal looks up below.
            temp.setKey(0, new String[]{"strID"});

            for (boolean st = dis.equalGreat("B034"); st; st = dis.next()) {
                String id = dis.get("strID").substring(0, 4);

                if (id.compareTo("B034") != 0) {
                    break;
                }

                temp.newRecord();
                // Fills the new record with '0' before its fields are set.
                temp.initRecord('0');

                temp.set("salesID", dis.get("salesID"));
                temp.set("preName", dis.get("preName"));
                temp.set("firstName", dis.get("firstName"));
                temp.set("lastName", dis.get("lastName"));
                temp.set("license", dis.get("license"));
                temp.set("validDate", dis.get("validDate"));
                temp.set("employeeID", dis.get("employeeID"));
                temp.set("strID", dis.get("strID"));
                temp.set("parentStrID", dis.get("parentStrID"));
                temp.set("type", dis.get("type"));
                temp.set("type", dis.get("type"));
                // F marks rows copied from the distributor file; T marks rows added from bank.csv.
                temp.set("factor", "F");

                temp.add();
            }


            for (String req = rand.readLine(); req != null; req = rand.readLine()) {
                // split drops trailing empty strings, so a line whose fifth field is empty or
                // missing throws ArrayIndexOutOfBoundsException. The outer catch prints it as
                // ERROR and the method ends.
                String[] data = req.split(":");
                v.addElement(new String[]{data[0], data[1], data[2], data[3], data[4]});
            }


            for (int i = 0; i < v.size(); i++) {
                String[] vc = (String[]) v.elementAt(i);
                newBranch = vc[0];
                oldBranch = vc[1];
                code = vc[2];
                sap = vc[3];
                firstName = vc[4].trim();

                // Rows with a blank old branch are skipped.
                if (oldBranch.trim().length() != 0) {

                    System.out.println("DATA +: " + newBranch + " " + oldBranch + " " + code + " " + sap);
                    
                    // Example: old branch 0150 with new branch 0200 looks up B03400150V and adds a
                    // copy keyed B03400200V.
                    if (temp.equal("B0340" + oldBranch + "V")) {
                        System.out.println(">>> B0340" + oldBranch + "V" + " " + "B0340" + newBranch + "V");
                        
                        // After equal the found record is current, so these sets keep its values
                        // and only license, strID and factor change before add appends the copy.
                        // The found record stays in temp. Example: code 12 and sap 3456 give
                        // license 120003456.
                        temp.set("salesID", temp.get("salesID"));
                        temp.set("preName", temp.get("preName"));
                        temp.set("firstName", temp.get("firstName"));
                        temp.set("lastName", temp.get("lastName"));
                        temp.set("license", code + "000" + sap);
                        temp.set("validDate", temp.get("validDate"));
                        temp.set("employeeID", temp.get("employeeID"));
                        temp.set("strID", "B0340" + newBranch + "V");
                        temp.set("parentStrID", temp.get("parentStrID"));
                        temp.set("type", temp.get("type"));
                        temp.set("factor", "T");

                        temp.add();
                    }

                }

            }

            System.out.println("TEMP SIZE : " + temp.fileSize());
            // Prints every record in key order, both original and added ones.
            for (boolean st = temp.first(); st; st = temp.next()) {
                System.out.println("salesID\t\t\t\t=== " + temp.get("salesID"));
                System.out.println("preName\t\t\t\t=== " + temp.get("preName"));
                System.out.println("firstName\t\t\t=== " + temp.get("firstName"));
                System.out.println("lastName\t\t\t=== " + temp.get("lastName"));
                System.out.println("license \t\t\t=== " + temp.get("license"));
                System.out.println("strID   \t\t\t=== " + temp.get("strID"));
                System.out.println("parentStrID \t\t=== " + temp.get("parentStrID"));
                System.out.println("factor\t\t\t\t=== " + temp.get("factor"));
                System.out.println("-----------------------------------------------------------------------");

            }

        } catch (Exception es) {
            System.out.println("ERROR : " + es.getMessage());
        }
    }

    /**
     * Walks the B034 range with the same stop rule as the other scans, then prints co.
     */
    public void deleteRecord() {
        System.out.println("========== DeleteRecord ==========");

        dis = Masic.opens("distributor@cunderwrite");
        dis.start(3);

        int co = 0;
        for (boolean st = dis.equalGreat("B034"); st; st = dis.next()) {
            String id = dis.get("strID").substring(0, 4);

            if (id.compareTo("B034") != 0) {
                break;
            }

        }

        System.out.println("Count : " + co);

    }

    /**
     * Prints the main fields of each record of the given TempFile in key order; it writes nothing.
     */
    public void insertRecord(TempFile temp) {

        System.out.println("TEMP SIZE : " + temp.fileSize());
        for (boolean st = temp.first(); st; st = temp.next()) {
            System.out.println("salesID             === " + temp.get("salesID"));
            System.out.println("preName             === " + temp.get("preName"));
            System.out.println("firstName           === " + temp.get("firstName"));
            System.out.println("lastName            === " + temp.get("lastName"));
            System.out.println("license             === " + temp.get("license"));
            System.out.println("strID               === " + temp.get("strID"));
            System.out.println("parentStrID         === " + temp.get("parentStrID"));
            System.out.println("factor\t\t\t\t=== " + temp.get("factor"));
            System.out.println("-----------------------------------------------------------------------");

        }
    }

    /**
     * Reloads bank.csv into v. For rows that name an old branch and whose new branch key is
     * already in temp, it looks the same key up in the distributor file. For the single strID
     * B03400150V, it prints that strID when the stored first name does not contain the CSV first
     * name after M.stou.
     */
    public void readFile() {
        try {

            RandomAccessFile rand = new RandomAccessFile("/home/operator/Desktop/bank.csv", "r");

            dis = Masic.opens("distributor@cunderwrite");
            dis.start(3);


            String record = "";


            // Same five-field colon format as in setTempFile, with the same failure on a short
            // line.
            for (record = rand.readLine(); record != null; record = rand.readLine()) {

                String[] data = record.split(":");

                v.addElement(new String[]{data[0], data[1], data[2], data[3], data[4]});

            }

            System.out.println("size : " + v.size());
            for (int i = 0; i < v.size(); i++) {
                String[] vc = (String[]) v.elementAt(i);
                newBranch = vc[0];
                oldBranch = vc[1];
                code = vc[2];
                sap = vc[3];
                firstName = vc[4].trim();

                if (oldBranch.trim().length() != 0) {

                    if (temp.equal("B0340" + newBranch + "V")) {


                        // dis is positioned on the new branch key before its record is compared.
                        if (dis.equal("B0340" + newBranch + "V") && dis.get("strID").equals("B03400150V")) {
                            // An indexOf result below 0 means the converted CSV name does not
                            // occur anywhere in the trimmed stored name.
                            if (dis.get("firstName").trim().indexOf(M.stou(firstName)) < 0) {
                                System.out.println("StrID --------- " + dis.get("strID"));
                            }


                        }
                    }
                }

            }

        } catch (Exception e) {
            e.printStackTrace();
            System.out.println(" ERROR = " + e.getMessage());
        }


    }

    /**
     * Finds the distributor stored under the old branch key and inserts a record with license code
     * + "000" + sap and strID B0349 + branch + V. All other fields come from the found record.
     * Nothing happens when the old key is missing.
     */
    public void updateBranch(String branch, String oldBranch, String code, String sap) {
        System.out.println(" ===== updateBranch ===== ");
        dis = Masic.opens("distributor@cunderwrite");
        dis.start(3);


        System.out.println("DATA : " + branch + " " + oldBranch + " " + code + " " + sap);
        if (dis.equal("B0340" + oldBranch + "V")) {
            System.out.println("UPDATE : : : " + dis.get("salesID") + " " + dis.get("preName") + " " + dis.get("firstName") + " " + "B0349" + branch + "V");
            System.out.println("UPDATE : : : "+code+"00"+sap);

            dis.set("salesID", dis.get("salesID"));
            dis.set("preName", dis.get("preName"));
            dis.set("firstName", dis.get("firstName"));
            dis.set("lastName", dis.get("lastName"));
            dis.set("license", code + "000" + sap);
            dis.set("validDate", dis.get("validDate"));
            dis.set("employeeID", dis.get("employeeID"));
            dis.set("strID", "B0349" + branch + "V");
            dis.set("parentStrID", dis.get("parentStrID"));
            dis.set("type", dis.get("type"));
            dis.insert();
            if (!dis.insert()) {
                System.out.println("Error : " + branch + " " + oldBranch + " " + code + " " + sap);
            }
            System.out.println(dis.insert());

        }
    }
    /**
     * Running total of rows written by readData. Because it is a field, repeated calls keep adding
     * to it.
     */
    int count = 0;

    /**
     * Writes each B034 distributor to license.csv as ten colon-separated fields ending in a
     * newline, the format readInsertFile reads back.
     */
    public void readData() {
        try {
            FileOutputStream fw = new FileOutputStream("license.csv");

            Mrecord dis = Masic.opens("distributor@cunderwrite");
            dis.start(3);


            for (boolean st = dis.equalGreat("B034"); st; st = dis.next()) {
                String id = dis.get("strID").substring(0, 4);

                if (id.compareTo("B034") != 0) {
                    break;
                }

                // Only the three name fields are trimmed here; readInsertFile trims every field
                // when reading.
                String datalicense = "" + dis.get("salesID") + ":" + dis.get("preName").trim() + ":" + dis.get("firstName").trim() + ":"
                        + dis.get("lastName").trim() + ":" + dis.get("license") + ":" + dis.get("validDate") + ":"
                        + dis.get("employeeID") + ":" + dis.get("strID") + ":" + dis.get("parentStrID") + ":" + dis.get("type") + "\n";

                fw.write(M.utos(datalicense));
                count++;


            }
            System.out.println("COUNT === " + count);

        } catch (Exception es) {
            System.out.println("ERROR : " + es.getMessage());
        }
    }

    /**
     * Reads license.csv back. For each row whose strID is a distributor key and whose validDate is
     * not all '0' as M.itis tests it, it writes a license built from validDate, sets validDate to
     * M.setlen("0", 8) and prints the values before the update.
     */
    public void readInsertFile() {
        try {
            RandomAccessFile rf = new RandomAccessFile("license.csv", "r");

            Mrecord dis = Masic.opens("distributor@cunderwrite");
            dis.start(3);

            String salesID = "";
            String preName = "";
            String firstName = "";
            String lastName = "";
            String license = "";
            String validDate = "";
            String employeeID = "";
            String strID = "";
            String parentStrID = "";
            String type = "";
            int co = 0;
            for (String data = rf.readLine(); data != null; data = rf.readLine()) {
                String[] col = data.split(":");

                // Each line must split into ten fields. Because split drops trailing empty
                // strings, a row with an empty last field throws here and the catch ends the
                // method.
                v.addElement(new String[]{col[0], col[1], col[2], col[3], col[4], col[5], col[6], col[7], col[8], col[9]});

            }

            for (int i = 0; i < v.size(); i++) {
                String[] vc = (String[]) v.elementAt(i);
                salesID = vc[0].trim();
                preName = vc[1].trim();
                firstName = vc[2].trim();
                lastName = vc[3].trim();
                license = vc[4].trim();
                validDate = vc[5].trim();
                employeeID = vc[6].trim();
                strID = vc[7].trim();
                parentStrID = vc[8].trim();
                type = vc[9].trim();

                // Both the key lookup and the validDate test must pass. dis stays on the found
                // record for the sets below.
                if (dis.equal(strID) && !M.itis(validDate, '0')) {
                    System.out.println("++++++ 0 " + salesID);
                    System.out.println("=== 3 " + license);
                    System.out.println("=== 4 " + validDate);
                    System.out.println("=== 6 " + strID);

                    // Example: validDate 12345678 gives 5 + 12 + 000 + 5678 = 5120005678.
                    // substring(4, 5) needs at least five characters, and an eight-character
                    // validDate always yields ten.
                    System.out.println("update >>> "+ validDate.substring(4, 5)+validDate.substring(0,2)+"000"+ validDate.substring(4));
                    System.out.println("update >>> "+ M.setlen("0", 8));
                    
                    // rebuild the license from the digits held in validDate, then clear validDate
                    dis.set("license", validDate.substring(4, 5)+validDate.substring(0,2)+"000"+ validDate.substring(4));
                    dis.set("validDate", M.setlen("0", 8));
                    
                    dis.update();
                    co++;
                }

                // co counts updated rows and is printed after every row, whether updated or not.
                System.out.println("--------------------------------" + co);

            }
        } catch (Exception es) {
            System.out.println("ERROR = " + es.getMessage());
        }
    }
}
