/*
 * Builds a colon-separated report of the applications listed in a fixed-width text file, keeping
 * only those whose seller ID appears in the list from SearchSales. Each input line gives a yymm,
 * an application number and two flag characters. The constructor finds the application in
 * appln<yymm>@cunderwrite, but only when its attachment is non-blank, and follows its tempPolicyNo
 * into nbapplication@cbranch. It fills a TempFile record keyed by application number, and getSales
 * adds the code and name of each B, D, G and L level above the seller. showFileoutput then writes
 * every stored record, one per CRLF line.
 */
package rte.bl.underwrite.report;

import java.io.FileOutputStream;
import java.io.RandomAccessFile;
import java.util.Vector;

import manit.M;
import manit.Mrecord;

import utility.cfile.CFile;
import utility.cfile.TempFile;
import utility.prename.Prename;
import utility.support.DateInfo;

public class SearchAmphur {
    Mrecord fstr;
	FileOutputStream fout = null;
    TempFile tmp;
    /**
     * The fields codeB/nameB through codeL/nameL must stay in step with getSales, which builds
     * those names from the first letter of each structure ID.
     */
    String[] field ={"appNo","insuredName","planCode","sum","premium","payDate","amphur1","amphur2","status",
                     "codeB","nameB","codeD","nameD","codeG","nameG","codeL","nameL"};
    int[] length = { 9,90,4,9,9,8,30,30,2,10,90,10,90,10,90,10,90};
    String[] key = {"appNo"};
    Vector vsales;

	SearchAmphur() throws Exception
	{
        tmp = new TempFile(field,length);
        tmp.setNoOfKey(1);
        tmp .setKey(0,key);
        String char1,char2,detail;
        String line = "";
        int line1=0;
        vsales = new SearchSales().getVsales();
        RandomAccessFile rd = new RandomAccessFile("/c/rte/bl/underwrite/report/nn.txt","r");
        line = rd.readLine();
        while(line!=null) {
            // Fixed columns: characters 4–7 are the yymm, 8–16 the application number, 17 the
            // second flag and 18 the first. Only text from character 19 onward becomes detail, so
            // a line of exactly 19 characters gives an empty detail. A line shorter than 19
            // characters throws out of the constructor.
            String yymm = line.substring(4,8);
            String appnNo = line.substring(8,17);
            char2 = line.substring(17,18);
            char1 = line.substring(18,19);
            if (line.trim().length()>19)
                detail = line.substring(19);
            else detail = "";
            Mrecord appln = CFile.opens("appln"+yymm+"@cunderwrite");
            if((appln.equal(appnNo))&&appln.get("attachment").trim().length()!=0){
                Mrecord nbapp = CFile.opens("nbapplication@cbranch");
                if (nbapp.equal(appln.get("tempPolicyNo"))){
                    if (checkSales(nbapp.get("salesID"))) {
                        tmp.newRecord();
                        tmp.initRecord('0');
                        tmp.set("appNo",appln.get("applicationNo"));
                        tmp.set("insuredName",Prename.getFull(appln.get("preName"))+appln.get("firstName")
                                                                +" "+appln.get("lastName"));
                        tmp.set("planCode",appln.get("planCode"));
                        tmp.set("sum",appln.get("lifeSum"));
                        tmp.set("premium",appln.get("lifePremium"));
                        tmp.set("payDate",appln.get("payDate"));
                        // Each flag picks one of two labels: '1' gives the first label and any
                        // other character gives the second. char1 drives amphur1 and char2 drives
                        // amphur2.
                        if (char1.charAt(0)=='1') tmp.set("amphur1",M.stou("\u00ba\u00e8\u00cd\u00e0\u00a1\u00c5\u00d7\u00cd"));
                        else tmp.set("amphur1",M.stou("\u00e0\u00a9\u00c5\u00d4\u00c1\u00be\u00c3\u00d0\u00e0\u00a1\u00d5\u00c2\u00c3\u00b5\u00d4"));
                        if (char2.charAt(0)=='1') tmp.set("amphur2",M.stou("\u00ba\u00e8\u00cd\u00e0\u00a1\u00c5\u00d7\u00cd"));
                        else tmp.set("amphur2",M.stou("\u00e0\u00a9\u00c5\u00d4\u00c1\u00be\u00c3\u00d0\u00e0\u00a1\u00d5\u00c2\u00c3\u00b5\u00d4"));
                        tmp.set("status",appln.get("status"));
                        // The structure fields are filled before tmp.add so that they are stored
                        // with this record.
                        getSales(nbapp.get("salesID"));
                        tmp.add();
                    }
                }
            }
            line = rd.readLine();
        }
        showFileoutput();
        System.out.println("exit 0");
	}
    /**
     * Compares each element of vsales, cast to String, with salesID and stops at the first equal
     * one. An empty list gives false.
     */
    boolean checkSales(String salesID) {
        boolean success=false;
        for(int i=0;i<vsales.size();i++) {
            if (M.cmps((String)vsales.elementAt(i),salesID)==0) {
                success = true;
                break;
            }
        }
        return success;
    }

    /**
     * Finds the seller's strid through key 1 of struct@sales, then switches to key 0 and climbs by
     * parentStrid until a lookup fails. For each node on the way, starting with the seller's own,
     * it acts when the strid begins with B, D, G or L and the salesID is in name@sales. In that
     * case it sets code<letter> to the strid and name<letter> to the full name. If two levels
     * share a letter, the higher one overwrites the lower. Nothing is set when the seller is not
     * in the structure.
     */
    void getSales(String salesID) throws Exception {
        Mrecord struct = CFile.opens("struct@sales");
        Mrecord name = CFile.opens("name@sales");
        String full;
        name.start(1);
        struct.start(1);
        if (struct.equal(salesID)) {
            String str = struct.get("strid");
            struct.start(0);
            boolean chk = struct.equal(str);
            while(chk) {
                if ((struct.get("strid").charAt(0)=='B')
                    ||(struct.get("strid").charAt(0)=='D')
                    ||(struct.get("strid").charAt(0)=='G')
                    ||(struct.get("strid").charAt(0)=='L')) {
                    if (name.equal(struct.get("salesID"))) {
                        full = Prename.getFull(name.get("preName"))+name.get("firstName").trim()+" "
                                                                 +name.get("lastName").trim();
                        tmp.set("code"+struct.get("strid").substring(0,1),struct.get("strid"));
                        tmp.set("name"+struct.get("strid").substring(0,1),full);
                    }
                }
                // The loop ends when the parent code is not found, which is how the top of the
                // tree stops the climb.
                chk = struct.equal(struct.get("parentStrid"));
            }
        }

    }
    void showFileoutput() throws Exception{
        System.out.println("----- showFileoutput -----");
        fout = new FileOutputStream("testfileL078S.txt");
        for( boolean chk=tmp.first() ; chk==true ; chk=tmp.next() ) {
            String str = "";
            for(int i=0 ; i<field.length ; i++) {
                // Index 5 is payDate, which is written through DateInfo.formatDate(1, ...); every
                // other field is written as stored. Each field ends with a colon, so each line
                // ends with one too.
                if (i==5){
                    str = str+DateInfo.formatDate(1,tmp.get(field[i]))+":";
                }else
                str = str+tmp.get(field[i])+":";
            }
            fout.write(M.utos(str));
            fout.write(13);
            fout.write(10);
        }
    }
    public static void main(String[] args) {
        try{
            new SearchAmphur();
        }catch(Exception err){
            System.out.println("Error = "+err.getMessage());
        }

    }
}
