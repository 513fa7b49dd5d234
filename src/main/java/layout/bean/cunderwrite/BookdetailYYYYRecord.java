/*
 * Static converters for the bookdetailYYYY@cunderwrite layout: getRecord hands the bean and the
 * layout name to BeanRecord, and getBookdetailYYYYBean casts what BeanRecord builds from a Record.
 */
package layout.bean.cunderwrite;

import manit.Record;

import rte.bl.dataaccess.BeanRecord;

// Converts between BookdetailYYYYBean and a Record of bookdetailYYYY@cunderwrite.
public class BookdetailYYYYRecord {
	public static Record getRecord(BookdetailYYYYBean bean) {
		return BeanRecord.toRecord(bean, "bookdetailYYYY@cunderwrite");
	}

	public static BookdetailYYYYBean getBookdetailYYYYBean(Record record) {
		return (BookdetailYYYYBean) BeanRecord.toBean(record, BookdetailYYYYBean.class);
	}
}
