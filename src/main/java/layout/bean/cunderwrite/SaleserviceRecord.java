/*
 * getRecord hands the bean and the saleservice@cunderwrite layout name to BeanRecord.
 * getSaleserviceBean does the reverse and casts the result to SaleserviceBean.
 */
package layout.bean.cunderwrite;

import manit.Record;

import rte.bl.dataaccess.BeanRecord;

// Converts between SaleserviceBean and a Record of saleservice@cunderwrite.
public class SaleserviceRecord {
	public static Record getRecord(SaleserviceBean bean) {
		return BeanRecord.toRecord(bean, "saleservice@cunderwrite");
	}

	public static SaleserviceBean getSaleserviceBean(Record record) {
		return (SaleserviceBean) BeanRecord.toBean(record, SaleserviceBean.class);
	}
}
