// Email adapter for the local server: each mail is appended as one JSON line to a file; nothing
// leaves the machine.
const fs = require('fs');
const path = require('path');

module.exports = (options = {}) => {
  const file = options.file;
  fs.mkdirSync(path.dirname(file), { recursive: true });
  return {
    sendMail({ to, subject, text }) {
      fs.appendFileSync(file, JSON.stringify({ date: new Date().toISOString(), to, subject, text }) + '\n');
      return Promise.resolve();
    },
  };
};
