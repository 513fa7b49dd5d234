/*
 * Prints the receiveDate of each bookpool record from the first key-2 entry after "3" to the end
 * of the file.
 */
import manit.Masic;
import manit.Mrecord;

class ListBookpool {
    public static void main(String args[]) {
        Mrecord bookpool = Masic.opens("bookpool@cunderwrite");
        bookpool.start(2);
        for (boolean has=bookpool.great("3");has;has=bookpool.next()) {
            System.out.println(bookpool.get("receiveDate"));
        }
        bookpool.close();
    }
}
