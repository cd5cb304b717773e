/*
 * Holds the rows of the add-photo-type dialog, where each row has a name field and an add button.
 * Pressing the add button on any row appends an empty row, and the list's height is capped once it
 * reaches maxHeight. Typed text reaches both mTextMaps and each bean's name through one shared
 * watcher. The watcher is attached only to the focused field and writes to the row held in mIndex,
 * so the touch and focus listeners must set mIndex before any text changes. Rebinding a row
 * restores its text from the map by position.
 */
package com.bradelor.setting.phototype;

import android.annotation.SuppressLint;
import android.text.Editable;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bradelor.R;
import com.bradelor.commen.recycler.MultipleViewHolder;
import com.bradelor.commen.recycler.SingleRecyclerAdapter;
import com.bradelor.commen.view.AddGoodsTextWatcher;
import com.bradelor.setting.bean.PhotoTypeSetBean;

import java.util.HashMap;
import java.util.Map;

public class PhotoTypeAddAdapter extends SingleRecyclerAdapter<PhotoTypeSetBean> {
    // Typed text per row position, restored when rows are rebound
    public Map<Integer, String> mTextMaps = new HashMap<>();
    /**
     * One watcher is shared by all rows and created lazily on the first focus change. It is added
     * when a field gains focus and removed when it loses focus, so only the focused field writes.
     */
    public MyWatcher mWatcher;
    /**
     * Stays 0 until the adapter is attached to a RecyclerView.
     */
    public int maxHeight;
    /**
     * Adapter position of the row last touched or focused; MyWatcher writes into
     * getData().get(mIndex), so it must point at the row being typed in.
     */
    public int mIndex;

    public PhotoTypeAddAdapter() {
        super(R.layout.item_photo_type_add);
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        maxHeight = recyclerView.getContext().getResources().getDimensionPixelOffset(R.dimen.st_photo_type_max_height);
    }

    @Override
    public void convert(MultipleViewHolder holder, PhotoTypeSetBean entity) {
        EditText edName = holder.getView(R.id.edName);
        ImageView imgAdd = holder.getView(R.id.imgAdd);

        // Every row has this button, and addData appends at the end whichever row was pressed.
        imgAdd.setOnClickListener(v -> {
            addData(new PhotoTypeSetBean(""));

            // Let the list grow until it reaches the maximum height, then cap it
            ViewGroup.LayoutParams layoutParams = getRecyclerView().getLayoutParams();
            // The height read here is the current laid-out height, taken before the new row is
            // measured. For example, with maxHeight 400, a list at 300 stays WRAP_CONTENT, but
            // once it is at or above 400 it is fixed at 400 and further rows scroll.
            if (getRecyclerView().getHeight() < maxHeight) {
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            } else {
                layoutParams.height = maxHeight;
            }
            getRecyclerView().setLayoutParams(layoutParams);
        });

        // The position is captured at bind time and used by the listeners below to set mIndex.
        setEdit(holder.getAdapterPosition(), edName, entity);
    }

    @SuppressLint("ClickableViewAccessibility")
    public final void setEdit(int position, EditText tvName, PhotoTypeSetBean bean) {
        // The field starts unfocused with no cursor, and the cursor only appears after the user
        // lifts a finger on it.
        tvName.clearFocus();
        tvName.setCursorVisible(false);

        tvName.setOnTouchListener((view, event) -> {
            if (MotionEvent.ACTION_UP == event.getAction()) {
                mIndex = position;
                tvName.requestFocus();
                tvName.setCursorVisible(true);
            }
            // Returning false lets the EditText still handle the touch itself, which is how it
            // gains focus and shows the keyboard.
            return false;
        });

        tvName.setOnFocusChangeListener((v, hasFocus) -> {
            EditText editText = (EditText) v;
            if (mWatcher == null) {
                mWatcher = new MyWatcher();
            }
            if (hasFocus) {
                mIndex = position;
                editText.addTextChangedListener(mWatcher);
            } else {
                editText.removeTextChangedListener(mWatcher);
            }
        });

        // The map keeps the untrimmed text, while the bean gets the trimmed form here; a row with
        // no stored text is shown empty.
        if (mTextMaps.get(position) != null) {
            tvName.setText(mTextMaps.get(position));
            bean.name = tvName.getText().toString().trim();
        } else {
            tvName.setText("");
        }
        // Places the cursor after any restored text.
        tvName.setSelection(tvName.getText().length());

    }

    public class MyWatcher extends AddGoodsTextWatcher {

        /**
         * The private constructor means only the enclosing adapter creates the shared instance.
         */
        private MyWatcher() {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Only non-empty text is stored. Deleting all text clears the stored name from the
            // map and the bean.
            if (s.length() > 0) {
                mTextMaps.put(mIndex, s.toString());
                // The bean gets the raw text here, so trailing spaces stay until the row is
                // rebound and trimmed.
                getData().get(mIndex).name = s.toString();
            } else {
                mTextMaps.remove(mIndex);
                getData().get(mIndex).name = "";
            }
        }
    }

}
