/*
 * getRecord hands the bean and the fixed layout name to BeanRecord.toRecord;
 * getDmnewcasespecialBean casts what BeanRecord.toBean returns, throwing ClassCastException on
 * another type.
 */
package layout.bean.cunderwrite;

import manit.Record;

import rte.bl.dataaccess.BeanRecord;

// Converts between DmnewcasespecialBean and a Record of dmnewcasespecial@cunderwrite.
public class DmnewcasespecialRecord {
	public static Record getRecord(DmnewcasespecialBean bean) {
		return BeanRecord.toRecord(bean, "dmnewcasespecial@cunderwrite");
	}

	public static DmnewcasespecialBean getDmnewcasespecialBean(Record record) {
		return (DmnewcasespecialBean) BeanRecord.toBean(record, DmnewcasespecialBean.class);
	}
}
