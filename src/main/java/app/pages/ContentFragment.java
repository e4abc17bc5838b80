/*
 * Builds the main screen's subject list from the subjects string array, using an inline
 * RecyclerView adapter over two-line cards. A tap on a row starts Class10Activity with three
 * extras: the subject's name, its index in the array and a lesson mode of zero. The key names come
 * from PrefsKeys so the receiving screen can read the extras back under the same names.
 */
package app.pages;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.wellefen.cbsenotes.R;
import com.wellefen.cbsenotes.class10.Class10Activity;

import app.ui.binding.RecyclerLayoutBinding;
import app.ui.binding.TwoLineCardBinding;

/**
 * The main screen's list of subjects, one row per subject index; a tap opens that subject's
 * chapters.
 */
public final class ContentFragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RecyclerLayoutBinding binding = RecyclerLayoutBinding.inflate(inflater, container, false);
        // This array is read once per view creation and captured by the adapter. Its length is the
        // row count, and its order gives each subject's index.
        String[] subjects = getResources().getStringArray(R.array.subjects);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        binding.recyclerView.setAdapter(new RecyclerView.Adapter<RowHolder>() {
            @Override
            public RowHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                TwoLineCardBinding row = TwoLineCardBinding.inflate(inflater, parent, false);
                // The second line is the same on every row, so it is set once when the holder is
                // created rather than on each bind.
                row.secondLine.setText(R.string.subjectCaption);
                return new RowHolder(row);
            }

            @Override
            public void onBindViewHolder(RowHolder holder, int position) {
                holder.row.firstLine.setText(subjects[position]);
                // The lambda captures the bind-time position, so the title and the index always
                // come from the same slot of the array.
                holder.row.card.setOnClickListener(v -> openSubject(subjects[position], position));
            }

            @Override
            public int getItemCount() {
                return subjects.length;
            }
        });
        return binding.getRoot();
    }

    /**
     * Sends the subject's title and index as extras; for example, a tap on the third row opens
     * with a subjectIndex of 2 and that row's title.
     */
    private void openSubject(String title, int subjectIndex) {
        PrefsKeys keys = PrefsKeys.INSTANCE;
        Intent intent = new Intent(requireContext(), Class10Activity.class);
        intent.putExtra(keys.getChapterTitleKey(), title);
        intent.putExtra(keys.getLessonModeKey(), 0);
        intent.putExtra(keys.getSubjectIndexKey(), subjectIndex);
        startActivity(intent);
    }

    private static final class RowHolder extends RecyclerView.ViewHolder {
        final TwoLineCardBinding row;

        RowHolder(TwoLineCardBinding row) {
            super(row.getRoot());
            this.row = row;
        }
    }
}
