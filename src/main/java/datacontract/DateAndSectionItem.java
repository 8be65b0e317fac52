/*
 * Plain holder with a public type string and no-argument constructor.
 */
package datacontract;

public class DateAndSectionItem {
	public DateAndSectionItem() {
		
	}
	public String type;
}
