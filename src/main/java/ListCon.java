/*
 * Sets sendDocDate to "00000000" on each clinicconsult record where M.itis(sendDocDate,' ') holds,
 * printing the referenceNo of each record changed.
 */
import manit.M;
import manit.Masic;
import manit.Mrecord;

class ListCon {
    public static void main(String args[]) {
        Mrecord consult = Masic.opens("clinicconsult@cunderwrite");
        for (boolean has=consult.first();has;has=consult.next()) {
            if (M.itis(consult.get("sendDocDate"),' ')) {
                System.out.println(consult.get("referenceNo"));
                consult.set("sendDocDate","00000000");
                consult.update();
            }
        }
        consult.close();
    }
}
