/*
 * Stateless static bridge to BeanRecord. The layout name is a fixed literal, and toBean's result
 * is cast to CreceiptBean.
 */
package layout.bean.cunderwrite;

import manit.Record;

import rte.bl.dataaccess.BeanRecord;

// Converts between CreceiptBean and a Record of creceipt@cunderwrite.
public class CreceiptRecord {
	public static Record getRecord(CreceiptBean bean) {
		return BeanRecord.toRecord(bean, "creceipt@cunderwrite");
	}

	public static CreceiptBean getCreceiptBean(Record record) {
		return (CreceiptBean) BeanRecord.toBean(record, CreceiptBean.class);
	}
}
