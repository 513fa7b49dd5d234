/*
 * Reads a list of temporary policy numbers from a CSV file named by the first argument and writes
 * a colon-separated report of refused applications to a text file of the same name. main builds
 * the object, and its constructor calls readFile, which loads every line into v and passes the
 * lines to searchData. searchData opens the tables into the shared Mrecord fields and, for each
 * qualifying row, calls findWhichRegion, which walks the sales structure and uses getName.
 * findWhichRegion and getName use ps, sname and oname, so those fields must be opened by
 * searchData before either runs.
 */
import java.io.FileOutputStream;
import java.io.RandomAccessFile;
import java.util.Vector;

import manit.M;
import manit.Masic;
import manit.Mrecord;

import utility.cfile.CFile;
import utility.cfile.TempFile;
import utility.prename.Prename;

public class ReadCheckCancel {
    TempFile temp;
    public static void main(String[] args) {
        // args[0] is read outside any try, so running without an argument ends with an
        // ArrayIndexOutOfBoundsException; the whole job runs inside the constructor.
        new ReadCheckCancel(args[0]);
    }

    ReadCheckCancel(String temp) {
        readFile(temp);
    }
    /**
     * readFile fills this with every input line in order as a String, and searchData reads the
     * lines back from it.
     */
    Vector v = new Vector();
    Vector vc2 = new Vector();
    public void readFile(String key) {
        try {
            String line = "";
            // The key names both files: key abc reads /tmp/abc.csv here, and searchData writes
            // /tmp/abc.txt.
            RandomAccessFile file = new RandomAccessFile("/tmp/"+key+".csv", "r");
            int i = 0;
            line =  "";
            line = file.readLine();
            // Every line is stored as it is, the first one included, and later used as a temporary
            // policy number key; readLine returns null at end of file, which ends the loop.
            while (line != null) {
                i++;
                v.add(line);
                line = file.readLine();
            }
            searchData(v, key);
        } catch (Exception e) {
            System.out.println("ERROR : " + e.getMessage());
            e.printStackTrace();
        }
    } /* readFile */
    
    Mrecord refuse;
    Mrecord refuseStore;
    Mrecord nbapp;
    Mrecord nbinsured;
    Mrecord nbaddress;
    Mrecord oname;
    Mrecord sname;
    Mrecord ps;
    Mrecord riderpay;
    
    FileOutputStream fout = null;
    
    /**
     * Prints slots 0 to 8 of findWhichRegion for one sales ID; if it is called before searchData,
     * ps is still null and the resulting exception is caught and printed.
     */
    public void testData(String str) {
        try {
            String[] a = findWhichRegion(str);
            System.out.println("str 0 --- "+a[0] );
            System.out.println("str 1 --- "+a[1]);
            System.out.println("str 2 --- "+a[2]);
            System.out.println("str 3 --- "+a[3]);
            System.out.println("str 4 --- "+a[4]);
            System.out.println("str 5 --- "+a[5]);
            System.out.println("str 6 --- "+a[6]);
            System.out.println("str 7 --- "+a[7]);
            System.out.println("str 8 --- "+a[8]);
        } catch (Exception e) {
            System.out.println("ERROR : "+e.getMessage());
        }
    }
    public void searchData(Vector vec, String key) {
        try {
            String member = "";
            String policy = "";
            String name = "";
            String searchPolicy = "";
            String value = "";
            System.out.println("========= updateData ========="+key);
            // Each table is opened once here and reused for every input line; refuse, sname and
            // oname get start(1) before any equal call is made on them.
            refuse = Masic.opens("refuse@cunderwrite");
            refuse.start(1);
            nbapp = Masic.opens("nbapplication@cbranch");
            nbinsured = Masic.opens("nbinsured@cbranch");
            // The header is written before the loop, so the output has it even when no line
            // qualifies.
            fout = new FileOutputStream("/tmp/"+key+".txt");
            fout.write(M.utos("tempPolicyNo:Sales"));
            fout.write(13); // write CR
            fout.write(10); // write LF
            sname = Masic.opens("name@sales");
            sname.start(1);
            oname = Masic.opens("oldname@sales");
            oname.start(1);
            ps = Masic.opens("person@sales");
            riderpay = Masic.opens("riderbonuspay@cbranch");
            System.out.println("size "+vec.size());
            String tpn = "";
            String xdoc = "";
            String can = "";
            String tmp_name = "";
            for (int i = 0; i < vec.size(); i++) {
                tpn = (String) vec.elementAt(i);
                System.out.println("tempPolicyNo +"+tpn);
                // A policy is skipped entirely when its rider bonus row has an xdocNo that is
                // non-blank and starts with the given marker.
                if (riderpay.equal(tpn)) {
                    if(riderpay.get("xdocNo").startsWith(M.stou("Í")) && riderpay.get("xdocNo").trim().length() != 0 )
                        continue;
                }
                if (nbinsured.equal(tpn))
                tmp_name = Prename.getFull(nbinsured.get("preName"))+" "+nbinsured.get("firstName")+" "+nbinsured.get("lastName");
                // The lookups run from policy to application to refusal: the nbapplication row
                // gives the application number, sales ID and branch, and a refuse row for that
                // application is required before anything is written.
                if (nbapp.equal(tpn)) {
                    String app = nbapp.get("applicationNo");
                    String sales = nbapp.get("salesID");
                    String branch = nbapp.get("caseOwnerBranch");
                    if (refuse.equal(app)) {
                        //retrieve refuse
                        String id = refuse.get("refuseId");
                        String dat = refuse.get("cancelDate");
                        System.out.println("cancel "+dat+" "+sales);
                        // M.cmps compares the cancelDate string with the fixed value 25590901, and
                        // only rows that compare equal or greater are reported.
                        if (M.cmps(dat,"25590901") >= 0)  {
                            String [] a = findWhichRegion(sales);
                            System.out.println("str 0"+a[0] );
                            System.out.println("str 1"+a[1]);
                            System.out.println("str 2"+a[2]);
                            System.out.println("str 3"+a[3]);
                            System.out.println("str 4"+a[4]);
                            System.out.println("str 5"+a[5]);
                            System.out.println("str 6"+a[6]);
                            System.out.println("str 7"+a[7]);
                            System.out.println("str 8"+a[8]);
                            System.out.println("str 9"+a[9]);
                            System.out.println("str 10"+a[10]);
                            System.out.println("str 11"+a[11]);
                            // The bonus amount is left blank when this policy has no rider row.
                            fout.write(M.utos(branch+":"+tpn+":"+tmp_name+":"+
                                                a[0]+":"+a[1]+":"+
                                                a[2]+":"+a[3]+":"+
                                                a[4]+":"+a[5]+":"+
                                                a[6]+":"+a[7]+":"+
                                                a[8]+":"+a[9]+":"+
                                                (riderpay.equal(tpn) ? M.edits(riderpay.get("riderBonusAmount")) : ""))
                            );
                            fout.write(13); // write CR
                            fout.write(10); // write LF
                        }
                    }
                }
            }
        } catch(Exception e) {
            System.out.println("ERROR : "+e.getMessage());
            e.printStackTrace();
        }
    }
    /**
     * Returns twelve strings that are all empty by default: slots 0 to 9 hold strid and name pairs
     * for levels whose strid starts with B, D, G, H and L, slot 10 holds the personID and slot 11
     * holds that sales person's name.
     */
    String [] findWhichRegion(final String sales) throws Exception {
        System.out.println("===== findWhichRegion ====="+sales);
        Mrecord struct = CFile.opens("struct@sales");
        struct.start(1);
        String MATA = "00000", MANAGER,nameId="",salesId = "";
        String [] str = new String[12];
        str[0]="";str[1]="";str[2]="";str[3]="";str[4]="";str[5]="";
        str[6]="";str[7]="";str[8]="";str[9]="";str[10]="";str[11]="";
        
        // On key 1 the rows of one sales ID are scanned until one has a strid beginning with B or
        // A; running past the last row or onto another sales ID leaves the condition below false.
        boolean h = struct.equal(sales);
        while (h && M.cmps(sales,struct.get("salesID")) == 0) {
            System.out.println("+++++ "+sales);
            if (struct.get("strid").charAt(0) == 'B' || struct.get("strid").charAt(0)  == 'A')
                break;
            h = struct.next();
        }
        if (ps.equal(sales)) {
            nameId = ps.get("personID");
            salesId = ps.get("salesID"); 
        }
        // If no B or A row of this sales ID was found, the walk starts from the default.
        MANAGER = (h && M.cmps(sales,struct.get("salesID")) == 0) ? struct.get("strid") : MATA;
        System.out.println("+++++ "+MANAGER);
        // Key 0 looks rows up by strid, so the walk now climbs from MANAGER through parentStrid.
        struct.start(0);
        h = struct.equal(MANAGER);
        // Each pass fills the slot pair for the current level's first letter and then moves to its
        // parent, and the loop ends when a parentStrid has no row. A later level with the same
        // letter overwrites the earlier one, and other letters such as A fill nothing.
        while (h) {
            if (struct.get("strid").charAt(0) == 'B') {
                str[0] = struct.get("strid");
                str[1] = getName(struct.get("salesID"));
            }
            else if (struct.get("strid").charAt(0) == 'D') {
                    str[2] = struct.get("strid");
                    str[3] = getName(struct.get("salesID"));
            }
            else if (struct.get("strid").charAt(0) == 'G') {
                    str[4] = struct.get("strid");
                    str[5] = getName(struct.get("salesID"));
            }
                    // H str
            else if (struct.get("strid").charAt(0) == 'H') {
                    str[6] = struct.get("strid");
                    str[7] = getName(struct.get("salesID"));
            }// L str
            else if (struct.get("strid").charAt(0) == 'L') {
                    str[8] = struct.get("strid");
                    str[9] = getName(struct.get("salesID"));
                }
            h = struct.equal(struct.get("parentStrid"));
            // Slots 10 and 11 are set inside the loop, so they stay empty when MANAGER itself has
            // no row.
            str[10] = nameId;
            str[11] = getName(salesId);
            
        }
        return str;
    }
    /**
     * Looks in the current name table first and falls back to the old name table; it returns an
     * empty string when the sales ID is in neither.
     */
    String getName(final String salesId) {
        String str = "";
        if (sname.equal(salesId))
            str = Prename.getFull(sname.get("preName"))+" "+sname.get("firstName")+" "+sname.get("lastName");
        else if (oname.equal(salesId))
            str = Prename.getFull(oname.get("preName"))+" "+oname.get("firstName")+" "+oname.get("lastName");
        return str;
        
    }
    
}
