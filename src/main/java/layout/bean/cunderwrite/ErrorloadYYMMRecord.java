/*
 * Delegates to BeanRecord with the layout name "errorloadYYMM@cunderwrite", passed exactly as
 * written with YYMM included. The read side casts the result to ErrorloadYYMMBean.
 */
package layout.bean.cunderwrite;

import manit.Record;

import rte.bl.dataaccess.BeanRecord;

// Converts between ErrorloadYYMMBean and a Record of errorloadYYMM@cunderwrite.
public class ErrorloadYYMMRecord {
	public static Record getRecord(ErrorloadYYMMBean bean) {
		return BeanRecord.toRecord(bean, "errorloadYYMM@cunderwrite");
	}

	public static ErrorloadYYMMBean getErrorloadYYMMBean(Record record) {
		return (ErrorloadYYMMBean) BeanRecord.toBean(record, ErrorloadYYMMBean.class);
	}
}
