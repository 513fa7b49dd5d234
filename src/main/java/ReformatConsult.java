/*
 * Copies every record of oldclinicconsult into clinicconsult, setting nine fields by name and
 * inserting one record per old row. It prints each file's record count, the old one before and the
 * new one after.
 */
import manit.Masic;
import manit.Mrecord;

class ReformatConsult {

    public static void main(String[] args) {
        Mrecord con = Masic.opens("clinicconsult@cunderwrite");
        Mrecord oldcon = Masic.opens("oldclinicconsult@cunderwrite");

        System.out.println("OLD = " + oldcon.fileSize());
        for (boolean st = oldcon.first(); st; st = oldcon.next()) {

            // Only these nine fields are set here; no other field of clinicconsult is assigned.
            con.set("referenceNo", oldcon.get("referenceNo"));
            con.set("yymm", oldcon.get("yymm"));
            con.set("receiveDocDate", oldcon.get("receiveDocDate"));
            con.set("doctorCode", oldcon.get("doctorCode"));
            con.set("docReceiveer", oldcon.get("docReceiveer"));
            con.set("docSender", oldcon.get("docSender"));
            con.set("sentOut", oldcon.get("sentOut"));
            con.set("sendDocDate", oldcon.get("sendDocDate"));
            con.set("remark", oldcon.get("remark"));
            con.insert();
        }

        System.out.println("NEw = " + con.fileSize());
            con.close();
            oldcon.close();
    }
}
