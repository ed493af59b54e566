/*
 * One click listener that runs one of ten numbered actions or a default action, chosen by kind.
 * Each action casts target to the type it needs, so a kind paired with the wrong target fails with
 * ClassCastException on click. The actions cover dialogs, navigation menus, text-field end icons,
 * a date picker's selector mode, toolbars and screen state.
 */
package unnamed;

import android.os.Message;
import android.text.Editable;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;

import com.google.android.material.textfield.TextInputLayout;

import java.util.Objects;

public final class SwitchingClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public SwitchingClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Fixes kind 8 and rejects a null target at construction instead of on the first click.
     */
    public SwitchingClickListener(DismissTarget dismissTarget) {
        this.kind = 8;
        Objects.requireNonNull(dismissTarget);
        this.target = dismissTarget;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                ((ActionModeHandle) this.target).finish();
                return;
            case 1:
                DialogController controller = (DialogController) this.target;
                Message message = null;
                if (view == controller.positiveButton) {
                    Message positiveMessage = controller.positiveMessage;
                    if (positiveMessage != null) {
                        // Sending a copy keeps the stored positive message usable for later
                        // clicks, because a sent message is recycled after it is handled.
                        message = Message.obtain(positiveMessage);
                    }
                }
                if (message != null) {
                    message.sendToTarget();
                }
                // Runs after every click, positive button or not, and sends what 1 with the dialog
                // to the controller's handler.
                controller.handler.obtainMessage(1, controller.dialog).sendToTarget();
                return;
            case 2:
                MenuItemEntry itemData = ((NavItemView) view).getItemData();
                NavMenuView menuView = (NavMenuView) this.target;
                // The item is marked checked only when performItemAction reports that it was not
                // handled.
                if (!menuView.menu.performItemAction(itemData, menuView.presenter, 0)) {
                    itemData.setChecked(true);
                    return;
                }
                return;
            case 3:
                TextInputLayout textInputLayout = ((ClearTextIconDelegate) this.target).textInputLayout;
                Editable text = textInputLayout.getEditText().getText();
                // getText may be null; then nothing is cleared, but the icon state still
                // refreshes.
                if (text != null) {
                    text.clear();
                }
                textInputLayout.refreshEndIconDrawableState();
                return;
            case 4:
                DropdownIconDelegate dropdownDelegate = (DropdownIconDelegate) this.target;
                DropdownIconDelegate.showHideDropdown(dropdownDelegate, (AutoCompleteTextView) dropdownDelegate.textInputLayout.getEditText());
                return;
            case 5:
                DatePickerCalendar calendar = (DatePickerCalendar) this.target;
                int i = calendar.selectorMode;
                // Toggles between modes 1 and 2; any other mode is left unchanged.
                if (i == 2) {
                    calendar.setSelectorMode(1);
                    return;
                } else {
                    if (i == 1) {
                        calendar.setSelectorMode(2);
                        return;
                    }
                    return;
                }
            case 6:
                PasswordToggleIconDelegate toggleDelegate = (PasswordToggleIconDelegate) this.target;
                TextInputLayout textInputLayout2 = toggleDelegate.textInputLayout;
                EditText editText = textInputLayout2.getEditText();
                if (editText != null) {
                    int selectionEnd = editText.getSelectionEnd();
                    // If the password mask is present it is removed to show the text; otherwise
                    // the mask is applied.
                    if (PasswordToggleIconDelegate.hasPasswordTransformation(toggleDelegate)) {
                        editText.setTransformationMethod(null);
                    } else {
                        editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    }
                    // Changing the transformation method re-sets the text, which can move the
                    // cursor, so the saved selection end is put back; -1 means there was no
                    // selection.
                    if (selectionEnd >= 0) {
                        editText.setSelection(selectionEnd);
                    }
                    textInputLayout2.refreshEndIconDrawableState();
                    return;
                }
                // Without an EditText the click does nothing.
                return;
            case 7:
                ((Toolbar) this.target).collapseActionView();
                ExpandedMenuPresenter presenter = null;
                MenuItemEntry expandedItem = presenter == null ? null : presenter.currentExpandedItem;
                if (expandedItem != null) {
                    expandedItem.collapseActionView();
                    return;
                }
                return;
            case 8:
                ((DismissTarget) this.target).dismiss(true);
                return;
            case 9:
                ScreenController screenController = (ScreenController) this.target;
                // state becomes 2 before finish is called on the activity.
                screenController.state = 2;
                screenController.activity.finish();
                return;
            default:
                ((ClickStateOwner) this.target).state.clicked = true;
                return;
        }
    }
}
