/*
 * Holds fixed int identifiers for date and time picker views. The three assigned in the static
 * block are not compile-time constants, so code that uses them reads the field at run time instead
 * of having the number inlined.
 */
package unnamed;

public abstract class MdtpIds {
    public static final int mdtp_date_picker_dialog;
    public static final int mdtp_date_picker_header_view = 2131558681;
    public static final int mdtp_date_picker_selected_date = 2131558682;
    public static final int mdtp_date_picker_view_animator = 2131558683;
    public static final int mdtp_done_button = 2131558684;
    public static final int mdtp_time_header_label = 2131558685;
    public static final int mdtp_time_picker_dialog;
    public static final int mdtp_year_label_text_view;

    static {
        mdtp_date_picker_dialog = 2131558680;
        mdtp_time_picker_dialog = 2131558686;
        mdtp_year_label_text_view = 2131558687;
    }
}
